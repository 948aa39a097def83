/*
 * Shows the appointments of one day in a RecyclerView, fetched synchronously from
 * AgendaFetcher.loadAgenda with dd/MM/yyyy text. The day comes from the public static dayOption,
 * which loadDay maps to loadToday, loadTomorrow or loadSelectedDate.
 * AgendamentoProfissionalActivity sets it before launch, and this screen's own buttons and date
 * picker set it again. The static fields selectedDate, selectedDateText and dayOption are the
 * state shared between the two screens and keep their values between launches. onCreate binds
 * views before loading because every loader writes txtData. Each loader rebuilds the layout
 * manager and sets a new adapter on the same list.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import br.com.valridex.azpro.adapter.AgendamentoAdapter;
import br.com.valridex.azpro.model.Appointment;
import br.com.valridex.azpro.report.AgendaFetcher;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.util.DataUtils;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AgendamentosProfissionalHoje extends BaseActivity {
    RecyclerView recyclerView;
    /** Added to the list once; each load only sets a new adapter. */
    private DividerItemDecoration divider;
    private TextView txtCasa, txtData;
    private Button btnVoltar, btnHoje, btnAmanha, btnOutro;
    private ProgressDialog progressDialog;
    /**
     * Read only for option 2; must be non-null when loadSelectedDate runs.
     */
    public static Date selectedDate;
    /**
     * MM/dd/yyyy, used for logs and for the text this screen's date picker stores before
     * loadSelectedDate swaps it back to day-first.
     */
    private SimpleDateFormat dateFormatUs = new SimpleDateFormat("MM/dd/yyyy");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    private Date today = Calendar.getInstance().getTime();
    private String todayText = dateFormatUs.format(today);
    DateFormatter helper = new DateFormatter();
    MonthRangeFormatter formatHelper = new MonthRangeFormatter();
    MonthBoundary appHelper = new MonthBoundary();
    /**
     * Date text shared with the calling screen; after any load it holds the loaded day as
     * dd/MM/yyyy.
     */
    public static String selectedDateText;
    /**
     * 0 today, 1 tomorrow, 2 selectedDate; any other value loads nothing.
     */
    public static int dayOption;

    private void bindViews() {
        txtCasa = (TextView) findViewById(R.id.txtCasaAG);
        txtCasa.setText(MainActivity.casaDescricao);
        txtData = (TextView) findViewById(R.id.txtDataAG);
        // Shows the text left by the caller. For option 0 none is written, so this shows whatever
        // the static field holds until loadToday replaces it.
        txtData.setText("Data: " + selectedDateText);
        btnVoltar = (Button) findViewById(R.id.btnVoltarAG);
        btnHoje = (Button) findViewById(R.id.btnHojeAG);
        btnAmanha = (Button) findViewById(R.id.btnAmanhaAG);
        btnOutro = (Button) findViewById(R.id.btnOutroAG);

    }

    /**
     * Loads today's list. The date text is set before the fetch because loadAgenda takes it as its
     * argument, and it is written again after the adapter is installed.
     */
    private void loadToday() {
        recyclerView = (RecyclerView) findViewById(R.id.rvAgendamento);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        Log.i("Amanhã", dateFormatUs.format(c.getTime()));
        selectedDateText = dateFormat.format(c.getTime());
        AgendaFetcher agendaFetcher = new AgendaFetcher(this);
        ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();
        // The fetch runs on the UI thread under the relaxed StrictMode policy set in onCreate.
        ArrayList<Appointment> agenda = agendaFetcher.loadAgenda(selectedDateText);
        Log.i("SlistaData:", selectedDateText);

        // A fresh adapter per load replaces whatever the list showed before.
        AgendamentoAdapter adapter = new AgendamentoAdapter(agenda);
        recyclerView.setAdapter(adapter);
        if (divider == null) {
            divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(divider);
        }
        selectedDateText = dateFormat.format(c.getTime());
        txtData.setText("Data: " + selectedDateText);

    }

    /**
     * Same as loadToday but one day ahead; the header is updated before the fetch as well as
     * after.
     */
    private void loadTomorrow() {
        recyclerView = (RecyclerView) findViewById(R.id.rvAgendamento);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        Log.i("Amanhã", dateFormatUs.format(c.getTime()));
        selectedDateText = dateFormat.format(c.getTime());
        txtData.setText("Data: " + selectedDateText);
        AgendaFetcher agendaFetcher = new AgendaFetcher(this);
        ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();
        ArrayList<Appointment> agenda = agendaFetcher.loadAgenda(selectedDateText);

        AgendamentoAdapter adapter = new AgendamentoAdapter(agenda);
        recyclerView.setAdapter(adapter);
        if (divider == null) {
            divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(divider);
        }
        selectedDateText = dateFormat.format(c.getTime());
        txtData.setText("Data: " + selectedDateText);
    }

    /**
     * Loads the day held in the static selectedDate. selectedDateText must be slash-separated with
     * a four-character year when this runs, because formatSelectedDate slices it.
     */
    private void loadSelectedDate() {
        recyclerView = (RecyclerView) findViewById(R.id.rvAgendamento);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        formatSelectedDate();

        // Rebuilt from selectedDate, so the fetch uses dd/MM/yyyy text derived from the Date,
        // whatever text formatSelectedDate left.
        selectedDateText = dateFormat.format(selectedDate.getTime());

        AgendaFetcher agendaFetcher = new AgendaFetcher(this);
        ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();
        ArrayList<Appointment> agenda = agendaFetcher.loadAgenda(selectedDateText);

        AgendamentoAdapter adapter = new AgendamentoAdapter(agenda);
        recyclerView.setAdapter(adapter);
        if (divider == null) {
            divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(divider);
        }
        selectedDateText = dateFormat.format(selectedDate.getTime());
        txtData.setText("Data: " + selectedDateText);
    }

    // Swaps the first two parts of the slash-separated date text (e.g. MM/dd/yyyy -> dd/MM/yyyy)
    private void formatSelectedDate() {
        int firstSlash;
        int lastSlash;
        // Takes the last four characters as the year, so the text must end in a four-digit year.
        String year = selectedDateText.substring(selectedDateText.length() - 4);
        firstSlash = selectedDateText.indexOf("/");
        lastSlash = selectedDateText.lastIndexOf("/");
        // For a 10-character text with slashes at 2 and 5, substring(3, 5) is the middle part and
        // substring(0, 2) the first, so the first part must be exactly two characters.
        selectedDateText = selectedDateText.substring(firstSlash + 1, lastSlash) + "/" + selectedDateText.substring(0, 2) + "/" + year;
        Log.i("AZPro","Depois " + selectedDateText);
    }

    /**
     * Dispatches on the given option rather than the static field; onCreate and the date picker
     * pass the static value.
     */
    public void loadDay(int dayOption){

        switch (dayOption) {
            case 0:
                loadToday();
                break;
            case 1:
                loadTomorrow();
                break;
            case 2:
                loadSelectedDate();
                break;
            default:
                break;
        }

    }

    @SuppressLint({"NewApi", "NewApi", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.agendamentos_hoje);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        bindViews();
        // Loads the day chosen by whoever last wrote dayOption: the caller before launch, or this
        // screen on an earlier visit.
        loadDay(dayOption);
        Log.i("Data: ",selectedDateText);

        btnVoltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent it = new Intent(AgendamentosProfissionalHoje.this.getApplicationContext(), AgendamentoProfissionalActivity.class);
                startActivity(it);
                finish();
            }
        });

        btnHoje.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(AgendamentosProfissionalHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                // The list is reloaded synchronously on the UI thread while the dialog is shown;
                // the worker only waits 100 ms and dismisses it.
                loadToday();
                // Replaces the dd/MM/yyyy header written by loadToday with
                // DateFormatter.formatToday's text.
                txtData.setText("Data: " + helper.formatToday());
                // Stored so a later onCreate reloads today.
                dayOption = 0;

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            dayOption = 0;
                            progressDialog.dismiss();
                        }
                        catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        btnAmanha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(AgendamentosProfissionalHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);
                // Same flow as Hoje: a synchronous reload, then a worker that dismisses the dialog
                // after 100 ms.
                loadTomorrow();

                txtData.setText("Data: " + selectedDateText);
                dayOption = 1;
                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            dayOption = 1;
                            progressDialog.dismiss();
                        }
                        catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        btnOutro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Managed dialog: onCreateDialog runs on the first call only, so the picker keeps
                // its preset date from then on.
                showDialog(0);
            }
        });
    }
    @Override
    protected Dialog onCreateDialog(int id) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(this, dateSetListener, year, month, day);
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The currentDate() value is replaced immediately by the picked date built from day,
            // zero-based month and year.
            selectedDate = DataUtils.currentDate();
            selectedDate = DataUtils.buildDate(dayOfMonth, monthOfYear, year);
            // Shows Date.toString briefly; the next lines replace it with MM/dd/yyyy text, and
            // loadSelectedDate then rewrites it as dd/MM/yyyy.
            txtData.setText("Data: " + selectedDate);
            // Stored month-first because formatSelectedDate swaps the first two parts back to
            // day-first.
            selectedDateText = dateFormatUs.format(selectedDate.getTime());
            txtData.setText("Data: " + selectedDateText);
            dayOption = 2;
            // Loads on the UI thread with no progress dialog, unlike the Hoje and Amanha buttons.
            loadDay(dayOption);
        }
    };

    /**
     * Back starts AgendamentoProfissionalActivity explicitly and finishes this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this.getApplicationContext(), AgendamentoProfissionalActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
