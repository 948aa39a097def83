/*
 * Agenda menu screen: it labels the screen with MainActivity.casaDescricao and routes to
 * AgendamentoProfissionalActivity, to RodizioDetalheActivity, or back to MainActivity. Both
 * forward buttons share one pattern. A progress dialog is shown on the UI thread, then a worker
 * thread waits 100 ms, starts the target and dismisses the dialog, leaving Agenda on the back
 * stack. Leaving by the Voltar button or the hardware back key starts MainActivity explicitly and
 * finishes this screen.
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
import android.widget.TextView;

import br.com.valridex.azpro.util.MonthBoundary;

public class Agenda extends BaseActivity {


    private Button btnVoltar, btnAgendamentos, btnRodizio;
    private TextView txtCasa;
    MonthBoundary helper = new MonthBoundary();
    private ProgressDialog progressDialog;

    private void bindViews() {
        btnVoltar = (Button) findViewById(R.id.btnVoltarAG);
        btnAgendamentos = (Button) findViewById(R.id.btnAgendamentos);
        btnRodizio = (Button) findViewById(R.id.btnRodizio);
        txtCasa = (TextView) findViewById(R.id.txtCasaAG);
        // Read once when views are bound, so the header keeps the static value held at creation
        // time even if it changes later.
        txtCasa.setText(MainActivity.casaDescricao);
    }

    @SuppressLint({"NewApi", "NewApi", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.agenda);

        // Relaxes the StrictMode thread policy for the calling thread, the main thread here, so
        // blocking work such as disk or network access is not flagged; applied only on SDK
        // versions above 9.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        bindViews();

        btnVoltar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent it = new Intent(Agenda.this.getApplicationContext(), MainActivity.class);
                startActivity(it);
                finish();
            }
        });

        btnAgendamentos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                // show(..., false, true) creates the dialog as cancelable, and the
                // setCancelable(false) below overrides that, so the user cannot close it while the
                // next screen loads.
                progressDialog = ProgressDialog.show(Agenda.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                // Runs off the UI thread: sleeps 100 ms, then starts the next screen and dismisses
                // the dialog; Agenda is not finished, so back returns here.
                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            Intent it = new Intent(getBaseContext(),AgendamentoProfissionalActivity.class);
                            startActivity(it);
                            progressDialog.dismiss();


                        } catch (Exception e) {
                            // Also dismissed when sleep or startActivity throws, so the dialog
                            // does not stay up after a failure.
                            progressDialog.dismiss();
                        }
                    }
                }.start();


            }
        });

        // Same dialog-then-thread flow as the appointments button, targeting
        // RodizioDetalheActivity.
        btnRodizio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = ProgressDialog.show(Agenda.this, "Aguarde !!", "Carregando a tela...", false, true);
                progressDialog.setIcon(R.mipmap.ic_launcher);
                progressDialog.setCancelable(false);

                new Thread() {
                    public void run() {
                        try {
                            sleep(100);
                            Intent it = new Intent(getBaseContext(),RodizioDetalheActivity.class);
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

    /**
     * Back starts MainActivity as a new screen and finishes this one, and the event still goes on
     * to super; any other key only reaches super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this.getApplicationContext(), MainActivity.class));
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
