/*
 * Shows the detailed tip movements and lets the user filter them by typed text. loadList asks
 * GorjetaMovementLoader for rows. It passes null until the search button has been pressed, and the
 * upper-cased field text afterwards. The rows go into R.id.ListViewGorjetasDetalhado, and the
 * list's height is then adjusted. onCreate binds the header and search views before the first,
 * unfiltered load; the back button and the back key return to GorjetasActivity.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.TipEntry;
import br.com.valridex.azpro.report.GorjetaMovementLoader;
import br.com.valridex.azpro.report.GorjetasDetalheAdapter;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.StatusListBuilder;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GorjetasDetalheActivity extends BaseActivity {
    private TextView dataText;
    private TextView casaText;
    private Button backButton;
    private ImageButton searchButton;
    private EditText searchField;
    private ProgressDialog progressDialog;
    /**
     * Starts false, so the first load is unfiltered; the search button sets it to true and nothing
     * in this class sets it back, so later loads read the search field.
     */
    private boolean filterApplied = false;
    private String searchTerm;
    DateFormatter dataProvider = new DateFormatter();
    MonthRangeFormatter formatter = new MonthRangeFormatter();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private Date today = Calendar.getInstance().getTime();
    private String todayText = dateFormat.format(today);
    MonthBoundary repository = new MonthBoundary();

    /**
     * Upper-casing uses the default locale, which the DefaultLocale suppression covers; typing
     * "troco" sends "TROCO" to the loader.
     */
    @SuppressLint("DefaultLocale")
    private void loadList() {

        StatusListBuilder statusListBuilder = new StatusListBuilder(GorjetasDetalheActivity.this);
        ListViewHeightAdjuster heightAdjuster = new ListViewHeightAdjuster();

        if (filterApplied) {
            searchTerm = searchField.getText().toString().toUpperCase();
        } else {
            searchTerm = null;
        }
        GorjetaMovementLoader loader = new GorjetaMovementLoader();
        ListViewHeightAdjuster adjuster = new ListViewHeightAdjuster();
        // The list view is looked up again on each call and given a new adapter, so a search
        // replaces the previous rows rather than adding to them.
        ArrayList<TipEntry> list = loader.loadGorjetaMovements(searchTerm);

        adjuster.listView = findViewById(R.id.ListViewGorjetasDetalhado);
        adjuster.listView.setAdapter(new GorjetasDetalheAdapter(GorjetasDetalheActivity.this, list));
        // Needs listView set and an adapter attached first, which the two lines above ensure.
        adjuster.adjustHeight();
    }

    private void bindViews() {
        casaText = findViewById(R.id.txtCasaGD);
        casaText.setText(MainActivity.casaDescricao);
        dataText = findViewById(R.id.txtDataGD);
        dataText.setText("Data: " + dataProvider.formatToday());
        backButton = findViewById(R.id.btnVoltarGD);
        searchField = findViewById(R.id.edtPesquisaGD);
        searchButton = findViewById(R.id.botaoPesquisaGD);
    }

    @Override
    @SuppressLint({"NewApi", "NewApi", "NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // setContentView must come before bindViews, whose findViewById calls look views up in
        // this layout.
        setContentView(R.layout.gorjetas_detalhe);
        // A thread policy that permits everything stops StrictMode from flagging work this
        // activity runs on the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        bindViews();
        loadList();

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent it = new Intent(getApplicationContext(), GorjetasActivity.class);
                startActivity(it);
                finish();
            }
        });

        // The dialog's 1000 ms timer runs on a worker thread apart from the filtering:
        // filterApplied and loadList run right away on the UI thread, and the worker dismisses the
        // dialog after its timer whatever the load is doing.
        searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(GorjetasDetalheActivity.this, "Aguarde !!",
                        "Filtrando as informações...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);
                new Thread() {
                    public void run() {
                        try {
                            sleep(1000);
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
                // Must be set before loadList so the search text is read on this same call.
                filterApplied = true;
                loadList();
            }
        });
    }

    /**
     * The back key opens GorjetasActivity and finishes this screen; the event is still passed to
     * the superclass afterwards.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent it = new Intent(getApplicationContext(), GorjetasActivity.class);
            startActivity(it);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
