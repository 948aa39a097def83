/*
 * Lets the user pick a start and end date and hands them to ProducaoHoje. Both dates start at
 * today. Tapping either text opens a date picker from onCreateDialog, whose listener stores the
 * Date and shows it formatted. Search runs on a worker thread: it forces the end to be no earlier
 * than the start, writes day-first strings and a display label into ProducaoHoje's static fields,
 * then starts ProducaoHoje and finishes. The back key and the back button both return to Producao
 * according to the static periodoSelecionado.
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PeriodoActivity extends Activity {
    /**
     * Set from outside this class. As a static int it is 0 until assigned, and irParaProducao acts
     * only on 0 or 1.
     */
    public static int periodoSelecionado;
    private TextView dataInicialView;
    private TextView dataFinalView;
    private Button voltarButton;
    private Button pesquisarButton;
    private ProgressDialog progressDialog;
    private Date dataInicial;
    private Date dataFinal;
    /**
     * Day-first pattern for the strings written to ProducaoHoje; the text views use
     * DataUtils.formatDate instead.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    private void bindViews() {
        this.dataInicialView = (TextView) findViewById(R.id.edtDataInicial);
        this.dataFinalView = (TextView) findViewById(R.id.edtDataFinal);
        this.voltarButton = (Button) findViewById(R.id.btnVoltar);
        this.pesquisarButton = (Button) findViewById(R.id.btnPesquisar);
    }

    /**
     * Stores the picked start date and mirrors it in its text view. The search reads the Date
     * field, not the text.
     */
    private DatePickerDialog.OnDateSetListener dataInicialListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            dataInicial = DataUtils.buildDate(dayOfMonth, monthOfYear, year);
            dataInicialView.setText(DataUtils.formatDate(dataInicial));
        }
    };

    private DatePickerDialog.OnDateSetListener dataFinalListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            dataFinal = DataUtils.buildDate(dayOfMonth, monthOfYear, year);
            dataFinalView.setText(DataUtils.formatDate(dataFinal));
        }
    };


    /**
     * Both 0 and 1 open Producao. Any other value returns without finishing or starting anything,
     * which leaves closing the screen to the caller's own finish.
     */
    public void irParaProducao(int periodo) {
        Intent proximaTela;

        switch (periodo) {
            case 0:
                proximaTela = new Intent(getApplicationContext(), Producao.class);
                break;
            case 1:
                proximaTela = new Intent(getApplicationContext(), Producao.class);
                break;
            default:
                return;
        }

        finish();
        startActivity(proximaTela);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.producao_outro);

        bindViews();

        // The end shares the same Date instance as the start until a picker replaces one of them.
        this.dataInicial = DataUtils.currentDate();
        this.dataFinal = dataInicial;

        dataInicialView.setText(DataUtils.formatDate(dataInicial));
        dataFinalView.setText(DataUtils.formatDate(dataFinal));

        dataInicialView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                showDialog(0);
            }
        });

        dataFinalView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                showDialog(1);
            }
        });

        this.voltarButton = (Button) findViewById(R.id.btnVoltar);
        this.voltarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // irParaProducao may already have finished the activity; this extra finish covers
                // values other than 0 and 1.
                irParaProducao(periodoSelecionado);
                finish();
            }
        });

        this.pesquisarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PeriodoActivity.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            // Clamps an inverted range to a single day: a start after the end
                            // makes the end equal the start.
                            if (dataInicial.after(dataFinal)) {
                                dataFinal = dataInicial;
                            }

                            ProducaoHoje.dataInicial = dateFormat.format(dataInicial);
                            Log.i("periodoDataIni", ProducaoHoje.dataInicial);
                            ProducaoHoje.dataFinal = dateFormat.format(dataFinal);
                            Log.i("periodoDataFin", ProducaoHoje.dataFinal);
                            Log.i("AZPro", "Antes " + ProducaoHoje.dataInicial + " final " + ProducaoHoje.dataFinal);

                            // The label comes from the text views as shown, while the fields above
                            // use dateFormat.
                            ProducaoHoje.dateText = "Data: " + dataInicialView.getText().toString() + " - " + dataFinalView.getText().toString();

                            // Guarded because the static graphicButton may not be set yet. A view
                            // is changed only on the UI thread.
                            if (ProducaoHoje.graphicButton != null) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        ProducaoHoje.graphicButton.setEnabled(true);
                                        ProducaoHoje.graphicButton.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                            // Starting ProducaoHoje and then finishing keeps this screen off the
                            // back stack. The progress dialog is dismissed last.
                            Intent proximaTela = new Intent(getBaseContext(), ProducaoHoje.class);
                            startActivity(proximaTela);
                            finish();

                            progressDialog.dismiss();
                        } catch (Exception e) {
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });

    }

    /**
     * Reached through showDialog(0) or showDialog(1). The Activity caches the dialog for each id
     * after the first call, so each picker opens at today only the first time and keeps its last
     * selection afterwards. Any other id gives null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar today = Calendar.getInstance();

        switch (id) {
            case 0:
                return new DatePickerDialog(this, dataInicialListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
            case 1:
                return new DatePickerDialog(this, dataFinalListener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        }
        return null;
    }

    /**
     * Back goes to Producao for period 0 or 1 and finishes. The event is still passed to the
     * default handling, which also finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            irParaProducao(periodoSelecionado);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
