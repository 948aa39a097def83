/*
 * Offers the same start and end date selection as the production period screen, but for
 * VendaProfissionalHoje. Dates default to today and change through date pickers. Search runs on a
 * worker thread: it clamps the end to be no earlier than the start and writes month-first strings,
 * a display label and the datasNovas flag into VendaProfissionalHoje's static fields. It then
 * starts that screen and finishes. Back returns to VendaProfissional.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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

public class PeriodoVendaPro extends Activity {
    /**
     * Set from outside this class. As a static int it is 0 until assigned, and
     * irParaVendaProfissional acts only on 0 or 1.
     */
    public static int periodoSelecionado;
    /**
     * Public and static, so after bindViews they point at the views of the latest instance's
     * layout.
     */
    public static TextView dataInicialView;
    public static TextView dataFinalView;
    private Button voltarButton;
    private Button pesquisarButton;
    private Date dataInicial;
    private Date dataFinal;
    private ProgressDialog progressDialog;
    /**
     * Month-first, unlike PeriodoActivity's day-first pattern. VendaProfissionalHoje receives
     * dataInicio and dataFim in this form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");

    private void bindViews() {
        dataInicialView = (TextView) findViewById(R.id.txtDataInicialVP);
        dataFinalView = (TextView) findViewById(R.id.txtDataFinalVP);
        voltarButton = (Button) findViewById(R.id.btnVoltarV);
        pesquisarButton = (Button) findViewById(R.id.btnPesquisarVP);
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
     * Both 0 and 1 open VendaProfissional. Any other value returns without finishing or starting
     * anything, which leaves closing the screen to the caller.
     */
    public void irParaVendaProfissional(int periodo) {
        Intent proximaTela;

        switch (periodo) {
            case 0:
                proximaTela = new Intent(getApplicationContext(),VendaProfissional.class);
                break;
            case 1:
                proximaTela = new Intent(getApplicationContext(), VendaProfissional.class);
                break;
            default:
                return;
        }

        finish();
        startActivity(proximaTela);
    }

    @Override
	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.periodo_venda_pro);

        // On SDK levels above 9, the main-thread policy is replaced with one that permits
        // everything, so StrictMode does not flag disk or network work on this thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        bindViews();
        dataInicial = DataUtils.currentDate();
        // The end shares the same Date instance as the start until a picker replaces one of them.
        dataFinal = dataInicial;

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

        voltarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                irParaVendaProfissional(periodoSelecionado);
                // irParaVendaProfissional may already have finished the activity; this extra
                // finish covers values other than 0 and 1.
                finish();
            }
        });

        pesquisarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(PeriodoVendaPro.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            // A start after the end makes the end equal the start, giving a
                            // one-day range.
                            if (dataInicial.after(dataFinal)) {
                                dataFinal = dataInicial;
                            }
                            // Gives month-first strings: the 3rd day of the 5th month is written
                            // as 05/03 followed by the year.
                            VendaProfissionalHoje.dataInicio = dateFormat.format(dataInicial);
                            VendaProfissionalHoje.dataFim = dateFormat.format(dataFinal);
                            // Set to true each time a range is written here.
                            VendaProfissionalHoje.datasNovas = true;
                            Log.i("AZPro", "Antes " + VendaProfissionalHoje.dataInicio + " final " + VendaProfissionalHoje.dataFim);

                            // The label comes from the text views as shown, while dataInicio and
                            // dataFim use dateFormat.
                            VendaProfissionalHoje.dataExibida = "Data: " + dataInicialView.getText().toString() + " - "
                                    + dataFinalView.getText().toString();

                            // Starting the next screen and then finishing keeps this screen off
                            // the back stack. The progress dialog is dismissed last.
                            Intent proximaTela = new Intent(getBaseContext(), VendaProfissionalHoje.class);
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
     * after the first call, so each picker opens at today only the first time. Any other id gives
     * null.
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
     * Back goes to VendaProfissional for period 0 or 1 and finishes. The event is still passed to
     * the default handling, which also finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            irParaVendaProfissional(periodoSelecionado);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
