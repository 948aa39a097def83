/*
 * Day chooser for the appointment list: today, tomorrow or a date picked in a DatePickerDialog.
 * The choice reaches AgendamentosProfissionalHoje through its public static fields dayOption (0
 * today, 1 tomorrow, 2 picked date), selectedDateText and selectedDate. These are written before
 * that activity is started in each path, because it reads them in onCreate. Each choice shows a
 * non-cancelable progress dialog. A worker thread then waits 100 ms, writes the fields, starts the
 * list screen, finishes this one and dismisses the dialog. Voltar and the back key return to
 * Agenda.
 */
package br.com.valridex.azpro.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import br.com.valridex.azpro.util.DataUtils;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgendamentoProfissionalActivity extends Activity {
    private Button btnVoltar, btnHoje, btnAmanha,btnOutro;
    private TextView txtCasa;
    private ProgressDialog progressDialog;
    MonthBoundary helper = new MonthBoundary();

    /**
     * Picked date from the date dialog; the worker thread in onDateSet hands it over as
     * AgendamentosProfissionalHoje.selectedDate.
     */
    private Date selectedDate;
    DateFormatter dateHelper = new DateFormatter();
    MonthRangeFormatter formatHelper = new MonthRangeFormatter();
    /**
     * dd/MM/yyyy, the same pattern the list screen formats its own dates with, so the text it
     * shows on arrival matches what it later recomputes.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private void bindViews() {
        txtCasa = (TextView) findViewById(R.id.txtCasaAgend);
        txtCasa.setText(MainActivity.casaDescricao);
        btnVoltar = (Button) findViewById(R.id.btnVoltarAgend);
        btnHoje = (Button) findViewById(R.id.btnHojeAgend);
        btnAmanha = (Button) findViewById(R.id.btnAmanhaAgend);
        btnOutro = (Button) findViewById(R.id.btnOutroAgend);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.agendamentos);

        bindViews();

        btnVoltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent it = new Intent(AgendamentoProfissionalActivity.this.getApplicationContext(), Agenda.class);
                startActivity(it);
                finish();
            }
        });

        btnHoje.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(AgendamentoProfissionalActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);
                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            // dayOption is written before startActivity, because the target reads it
                            // in its own onCreate. Option 0 needs no date text, because the target
                            // computes today itself.
                            AgendamentosProfissionalHoje.dayOption = 0;
                            Intent it = new Intent(getBaseContext(), AgendamentosProfissionalHoje.class);
                            startActivity(it);
                            // Finishing here removes the chooser from the stack; the list screen's
                            // own Voltar and back handling start it again.
                            finish();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });


        btnAmanha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(AgendamentoProfissionalActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);
                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            Calendar c = Calendar.getInstance();
                            // Adding one DATE rolls over month and year ends, so the last day of a
                            // month yields the first of the next.
                            c.add(Calendar.DATE, 1);
                            Log.i("Amanhã", dateFormat.format(c.getTime()));
                            // Text for the list screen's header on arrival; loadTomorrow there
                            // recomputes the same date itself.
                            AgendamentosProfissionalHoje.selectedDateText = dateFormat.format(c.getTime());
                            AgendamentosProfissionalHoje.dayOption = 1;
                            Intent it = new Intent(getBaseContext(), AgendamentosProfissionalHoje.class);
                            startActivity(it);
                            finish();
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

        btnOutro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // showDialog(0) goes through the managed-dialog mechanism: onCreateDialog runs
                // only on the first call, and the same dialog is reused afterwards.
                showDialog(0);
            }
        });
    }

    /**
     * The id is ignored. Every request gets a date picker preset to the current date at creation
     * time, with Calendar.MONTH zero-based as DatePickerDialog expects.
     */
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

            // The currentDate() value is overwritten at once; the picked day, the zero-based month
            // from the picker and the year are passed to DataUtils.buildDate in that order.
            selectedDate = DataUtils.currentDate();
            selectedDate = DataUtils.buildDate(dayOfMonth, monthOfYear, year);
            // Runs on the UI thread as the picker's callback; the hand-off then follows the same
            // 100 ms worker pattern as the buttons.
            progressDialog = ProgressDialog.show(AgendamentoProfissionalActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
            progressDialog.setIcon(R.mipmap.ic_launcher);
            progressDialog.setCancelable(false);
            new Thread() {
                public void run() {
                    try {
                        sleep(100);
                        // Both forms of the picked date are handed over; the list screen's
                        // loadSelectedDate reads selectedDate and rebuilds the dd/MM/yyyy text
                        // from it.
                        AgendamentosProfissionalHoje.selectedDate = selectedDate;
                        // selectedDate.getTime() gives epoch milliseconds, which
                        // DateFormat.format(Object) accepts as a Number.
                        AgendamentosProfissionalHoje.selectedDateText = dateFormat.format(selectedDate.getTime());
                        AgendamentosProfissionalHoje.dayOption = 2;
                        Intent it = new Intent(getBaseContext(), AgendamentosProfissionalHoje.class);
                        startActivity(it);
                        finish();

                        progressDialog.dismiss();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        }
    };

    /**
     * Back returns to Agenda explicitly and finishes this screen before super handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this.getApplicationContext(), Agenda.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
