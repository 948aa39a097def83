/*
 * Shows the current-account movements of one type for the house named in
 * MainActivity.casaDescricao. The type comes from the static descricao, which must be set before
 * this activity starts because bindViews and the log calls read it. loadMovimentos asks
 * MovimentoCcLoader for the items on the UI thread, binds them to a ContaCorrenteDetalheAdapter
 * and resizes the list through ListViewHeightAdjuster. The search button reruns the same load with
 * the upper-cased search text as filter, and back returns to ContaCorrenteProfGeral.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.CreditCardItem;
import br.com.valridex.azpro.report.ContaCorrenteDetalheAdapter;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.MovimentoCcLoader;
import br.com.valridex.azpro.util.DateFormatter;

import java.util.ArrayList;

public class ContaCorrenteProfDetalhe extends BaseActivity {

	DateFormatter dateUtil = new DateFormatter();

	private TextView casaText;

	private TextView descricaoText;

	public static TextView dataText;

	private Button voltarButton;

	private EditText pesquisaEdit;

	private ImageButton pesquisaButton;

	public static String descricao;

	private ProgressDialog progressDialog;

	private String filtro;

	private boolean filtrando = false;

	@Override
	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.conta_corrente_detalhe);

		// Permits everything in this thread's StrictMode policy, so the load that onCreate and the
		// search click run directly on the UI thread is not stopped by StrictMode checks.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		bindViews();

		loadMovimentos();

		Log.i("TipoMovimentação: ", descricao);

		voltarButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(), ContaCorrenteProfGeral.class);
				startActivity(intent);
				finish();
			}

		});

		pesquisaButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				progressDialog = ProgressDialog.show(ContaCorrenteProfDetalhe.this, "Aguarde !!", "Filtrando as informações...", false, true);
				progressDialog.setIcon(R.mipmap.ic_launcher);
				progressDialog.setCancelable(false);

				new Thread() {
					@Override
					public void run() {
						try {

							// This worker only keeps the progress dialog up for one second; it
							// does not wait for the load, which runs right after on the UI thread.
							Thread.sleep(1000);
							progressDialog.dismiss();
						} catch (Exception e) {
							progressDialog.dismiss();
						}

					}
				}.start();

				// Once set, filtrando is never cleared, so every later load on this screen applies
				// the search text.
				filtrando = true;
				loadMovimentos();
			}
		});

		Log.i("TipoMovimentação: ", descricao);

	}

	@SuppressLint("DefaultLocale")
	private void loadMovimentos() {

		if (filtrando) {
			// Upper-cased with the default locale, so "ab" becomes "AB"; without a search the
			// filter is null.
			filtro = pesquisaEdit.getText().toString().toUpperCase();

		} else {
			filtro = null;
		}

		MovimentoCcLoader movimentoLoader = new MovimentoCcLoader(ContaCorrenteProfDetalhe.this);
		ListViewHeightAdjuster adjuster = new ListViewHeightAdjuster();

		// Encoded into a copy, so each load sends the type encoded once.
		String tipo = descricao;
		try {

			// Re-reads the bytes of descricao, taken in the platform default charset, as
			// ISO-8859-1. With UTF-8 as the default, "ã" (two bytes) becomes two Latin-1
			// characters. If this throws, the catch leaves tipo as the unchanged descricao.
			tipo = new String(descricao.getBytes(), "ISO-8859-1");
		} catch (Exception ex) {

		}

		ArrayList<CreditCardItem> movimentos = movimentoLoader.buildMovimentoCc(tipo, filtro);
		Log.i("TipoMovimentação: ", descricao + " " + filtro);
		adjuster.listView = (ListView) findViewById(R.id.ListViewCcDetalhe);
		adjuster.listView.setAdapter(new ContaCorrenteDetalheAdapter(this, movimentos));
		adjuster.adjustHeight();

	}

	private void bindViews() {

		casaText = (TextView) findViewById(R.id.textoCasaCc);
		// The header shows the house chosen elsewhere in the app, read from MainActivity's static
		// field.
		casaText.setText(MainActivity.casaDescricao);

		descricaoText = (TextView) findViewById(R.id.textoDescricaoCc);
		descricaoText.setText(descricao);

		dataText = (TextView) findViewById(R.id.textoDataCc);

		dataText.setText("Data: " + dateUtil.formatToday());

		voltarButton = (Button) findViewById(R.id.botaoVoltarCc);
		pesquisaButton = (ImageButton) findViewById(R.id.botaoPesquisaCc);

		pesquisaEdit = (EditText) findViewById(R.id.edtPesquisaCc);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent voltar = new Intent(getApplicationContext(), ContaCorrenteProfGeral.class);
			startActivity(voltar);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
