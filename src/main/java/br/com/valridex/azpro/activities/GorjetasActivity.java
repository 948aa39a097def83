/*
 * Shows the tips summary screen: onCreate clears the shared static fields, binds the header views,
 * fills the list from GorjetaSummaryLoader and wires the back button to MainActivity. Tapping any
 * row opens GorjetasDetalheActivity behind a short progress dialog. The tapped position and id are
 * not passed on, so every row leads to the same detail screen.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.TipSummary;
import br.com.valridex.azpro.report.GorjetaSummaryLoader;
import br.com.valridex.azpro.report.GorjetasGeralAdapter;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GorjetasActivity extends BaseActivity {
    /**
     * Public and static, so it is shared across instances; onCreate nulls it before bindViews
     * rebinds it to the new layout's view.
     */
    public static TextView dataText;
    private TextView casaText;
    private Button backButton;
    private ListView listView;
    private ProgressDialog progressDialog;
    /**
     * Shared static filter values; onCreate resets all three to null, so nothing from an earlier
     * visit carries over.
     */
    public static String tipoFiltro;
    public static String dataInicio;
    public static String dataFim;
    DateFormatter dataProvider = new DateFormatter();
    MonthRangeFormatter formatter = new MonthRangeFormatter();
    /**
     * Field initializers run when the activity object is created, so todayText holds the date at
     * construction in MM/dd/yyyy form, not the date at each display.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private Date today = Calendar.getInstance().getTime();
    private String todayText = dateFormat.format(today);
    MonthBoundary repository = new MonthBoundary();

    /**
     * bindViews must run first, since listView is assigned there and is used here without a null
     * check.
     */
    private void loadList() {
        GorjetaSummaryLoader summaryLoader = new GorjetaSummaryLoader(GorjetasActivity.this);
        ArrayList<TipSummary> list = summaryLoader.buildGorjetaSummary();

        listView.setAdapter(new GorjetasGeralAdapter(GorjetasActivity.this, list));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                progressDialog = ProgressDialog.show(GorjetasActivity.this, "Aguarde !!",
                        "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                // Made non-cancelable right after being shown, so the dialog stays until the
                // worker thread dismisses it.
                progressDialog.setCancelable(false);
                // Waits 100 ms on a worker thread, starts the detail screen with an Intent
                // carrying no extras, then dismisses the dialog; an exception only dismisses it.
                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            Intent it = new Intent(getBaseContext(), GorjetasDetalheActivity.class);
                            startActivity(it);
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });
    }

    private void bindViews() {
        backButton = findViewById(R.id.btnVoltarG);
        casaText = findViewById(R.id.txtCasaG);
        casaText.setText(MainActivity.casaDescricao);
        dataText = findViewById(R.id.txtDataG);
        dataText.setText("Data: " + dataProvider.formatToday());
        listView = findViewById(R.id.ListViewGorjetasGeral);
    }

    @Override
    @SuppressLint({"NewApi", "NewApi", "NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears statics left by an earlier instance before the views are bound.
        dataText = null;
        tipoFiltro = null;
        dataInicio = null;
        dataFim = null;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.gorjetas);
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
                Intent it = new Intent(getApplicationContext(), MainActivity.class);
                // finish() only marks the activity to close, so startActivity on the next line
                // still runs.
                finish();
                startActivity(it);
            }
        });
    }

    /**
     * Unlike the back button, the back key starts MainActivity without calling finish(); the
     * superclass then handles the key as usual.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent it = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(it);
        }
        return super.onKeyDown(keyCode, event);
    }
}
