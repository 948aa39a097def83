/*
 * Shows the account summary screen: onCreate clears the shared static fields, binds the header
 * views and fills a list from BonusSummaryLoader. A tap on a row derives a movement type from that
 * row's getTipoCC text and, unless the type is "Saldo", opens ContaCorrenteProfDetalhe. The chosen
 * type is handed over through the static fields tipoMovimento and
 * ContaCorrenteProfDetalhe.descricao, not through the Intent, so selectTipo must run before
 * openDetalhe. The back button and the back key both return to MainActivity.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.CreditCardEntry;
import br.com.valridex.azpro.report.BonusSummaryLoader;
import br.com.valridex.azpro.report.ContaCorrenteGeralAdapter;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;

import java.util.ArrayList;

public class ContaCorrenteProfGeral extends BaseActivity {

    private Button backButton;
    /**
     * Public and static, so it is shared across instances and reachable from other classes;
     * onCreate nulls it before bindViews rebinds it to the new layout's view.
     */
    public static TextView dateText;
    private TextView casaText;
    private ListView listView;
    private ProgressDialog progressDialog;
    /**
     * Holds the movement type of the last tapped row; selectTipo sets it and openDetalhe tests it
     * against "Saldo".
     */
    public static String tipoMovimento;
    DateFormatter dataProvider = new DateFormatter();
    MonthBoundary repository = new MonthBoundary();

    /**
     * Keeps the text after the first '.' in the row's trimmed getTipoCC value, through to its end:
     * "2. Vales" gives " Vales" here and "Vales" in descricao, since only descricao is trimmed
     * again. With no '.', indexOf returns -1, the start becomes 0 and the whole text is kept.
     */
    private void selectTipo(ListViewHeightAdjuster adjuster, int position) {
        CreditCardEntry selecionado = (CreditCardEntry) adjuster.listView.getItemAtPosition(position);
        String tipoCC = selecionado.getTipoCC().trim();
        int posicao = tipoCC.indexOf(".") + 1;
        tipoMovimento = tipoCC.substring(posicao, tipoCC.lastIndexOf(""));
        ContaCorrenteProfDetalhe.descricao = tipoMovimento.trim();
    }

    /**
     * The adjuster's listView field must be set before adjustHeight is called, and the click
     * listener captures the same adjuster so it can look rows up by position.
     */
    private void loadList() {
        BonusSummaryLoader summaryLoader = new BonusSummaryLoader(ContaCorrenteProfGeral.this);
        ListViewHeightAdjuster adjuster = new ListViewHeightAdjuster();

        ArrayList<CreditCardEntry> list = summaryLoader.buildSummaryItems();

        adjuster.listView = findViewById(R.id.ListViewCc);
        adjuster.listView.setAdapter(new ContaCorrenteGeralAdapter(ContaCorrenteProfGeral.this, list));
        adjuster.adjustHeight();

        adjuster.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters: selectTipo sets the static fields that openDetalhe reads.
                selectTipo(adjuster, position);
                openDetalhe();
            }
        });
    }

    /**
     * Does nothing for the "Saldo" row. Otherwise descricao is rewritten for the detail screen:
     * "Vales" becomes the singular "Vale", "Bônus" and "Debitos" keep their text, and any other
     * value passes through unchanged.
     */
    private void openDetalhe() {
        if (!tipoMovimento.equals("Saldo")) {
            String tipoCC;
            if (ContaCorrenteProfDetalhe.descricao.equals("Bônus")) {
                tipoCC = "Bônus";
                ContaCorrenteProfDetalhe.descricao = tipoCC.trim();
            } else if (ContaCorrenteProfDetalhe.descricao.equals("Vales")) {
                tipoCC = "Vale";
                ContaCorrenteProfDetalhe.descricao = tipoCC.trim();
            } else if (ContaCorrenteProfDetalhe.descricao.equals("Debitos")) {
                tipoCC = "Debitos";
                ContaCorrenteProfDetalhe.descricao = tipoCC.trim();
            }
            Log.i("Tipo Movimentação:", ContaCorrenteProfDetalhe.descricao);
            progressDialog = ProgressDialog.show(ContaCorrenteProfGeral.this, "Aguarde !!",
                    "Carregando a tela...", false, true);
            progressDialog.setIcon(R.mipmap.ic_launcher);
            // Made non-cancelable right after being shown, so the user can't dismiss it while the
            // detail screen starts.
            progressDialog.setCancelable(false);
            // A worker thread waits 100 ms, starts ContaCorrenteProfDetalhe with an Intent that
            // carries no extras, then dismisses the dialog; on any exception it only dismisses the
            // dialog.
            new Thread() {
                public void run() {
                    try {
                        sleep(100);
                        Intent it = new Intent(getBaseContext(), ContaCorrenteProfDetalhe.class);
                        startActivity(it);
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        }
    }

    private void bindViews() {
        casaText = findViewById(R.id.txtCasaCC);
        casaText.setText(MainActivity.casaDescricao);
        dateText = findViewById(R.id.txtDataCC);
        dateText.setText("Data: " + dataProvider.formatToday());
        backButton = findViewById(R.id.btnVoltarCC);
        listView = findViewById(R.id.ListViewSaldoCc);
    }

    @Override
    @SuppressLint({"NewApi", "NewApi", "NewApi"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears statics left by an earlier instance before the views are bound and a row can be
        // tapped.
        dateText = null;
        tipoMovimento = null;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.conta_corrente);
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
                startActivity(it);
                finish();
            }
        });
    }

    /**
     * The back key opens MainActivity and finishes this screen; the event is still passed to the
     * superclass afterwards.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent it = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(it);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
