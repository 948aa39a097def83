/*
 * Lists sales detail rows for one category and date range, with an optional text filter. The
 * category key and date bounds come from the static fields below, which ProducaoHoje sets before
 * opening this screen. carregaHistorico passes them to SalesDetailBuilder and binds the rows to
 * the list. The header shows the house name and the period label copied from ProducaoHoje, and
 * back navigation returns there.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.WeekdaySummary;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.ProducaoDetalheGeraisAdapter;
import br.com.valridex.azpro.report.SalesDetailBuilder;
import br.com.valridex.azpro.util.MonthBoundary;

import java.util.ArrayList;

public class ProducaoDetalheGeralActivity extends BaseActivity{
	/**
	 * Set by ProducaoHoje.carregaMes or carregaDatas to the month bounds or the stored range.
	 * carregaHistorico reads them each time it runs.
	 */
	public static String dataInicial;
	public static String dataFinal;
	/**
	 * Category key chosen from the tapped summary row: Servicos, Produtos, Pacotes, SessoesPacotes
	 * or Total.
	 */
	public static String tipodetalhe;

	private TextView txtCasa;
	private TextView txtTipoPacote;
	private EditText edtPesquisa;
	private ImageButton btnPesquisa;
	private Button btnVoltar;
	private String pesquisa;
	private ProgressDialog nDialog;
	/**
	 * Starts false so the first load is unfiltered. Once the search button sets it, it stays true
	 * for the life of this screen.
	 */
	private boolean blnPesquisa = false;
	MonthBoundary dat1 = new MonthBoundary();

	@SuppressLint("DefaultLocale")
	private void carregaHistorico() {

		SalesDetailBuilder producao = new SalesDetailBuilder(ProducaoDetalheGeralActivity.this);
		ListViewHeightAdjuster obj = new ListViewHeightAdjuster();

		// A null filter asks for every row. Otherwise the typed text is upper-cased, e.g. "corte"
		// becomes "CORTE". An empty box gives an empty string, not null.
		if (!blnPesquisa) pesquisa = null;
		else pesquisa = edtPesquisa.getText().toString().toUpperCase();

		ArrayList<WeekdaySummary> wsListObj = producao.buildSalesRows(tipodetalhe, dataInicial, dataFinal, pesquisa);

		obj.listView = (ListView) findViewById(R.id.ListViewHistoricoGeralX);
		obj.listView.setAdapter(new ProducaoDetalheGeraisAdapter(this, wsListObj));
		obj.adjustHeight();
	}

	private void findViews() {
		txtCasa = (TextView) findViewById(R.id.textoCasa);
		txtTipoPacote = (TextView) findViewById(R.id.textoPacote);
		edtPesquisa = (EditText) findViewById(R.id.edtPesquisaPG);
		btnVoltar = (Button) findViewById(R.id.botaoVoltar);
		btnPesquisa = (ImageButton) findViewById(R.id.btnPesquisaPG);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_producao_detalhes_geral);

		findViews();
		carregaHistorico();

		txtCasa.setText(MainActivity.casaDescricao);
		// Reads the static label of ProducaoHoje, so that screen must have bound its views before
		// this one opens.
		txtTipoPacote.setText(ProducaoHoje.dateLabel.getText().toString());
		
		btnVoltar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(), ProducaoHoje.class);
				startActivity(it);
				finish();
			}
		});

		btnPesquisa.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	nDialog = ProgressDialog.show(ProducaoDetalheGeralActivity.this, "Aguarde !!", "Filtrando as informações...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				// The dialog stays up for one second on a background thread. The
		    				// filtered reload below runs straight away on the UI thread,
		    				// independent of it.
		    				Thread.sleep(1000);
		    				nDialog.dismiss();
		    			}catch (Exception ignored) {
		    				nDialog.dismiss();
		    			}
		    		}
		    	}.start();

		    	blnPesquisa = true;
		    	carregaHistorico();
		    }
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK){
			Intent it = new Intent(getApplicationContext(), ProducaoHoje.class);
			// This finishes before starting ProducaoHoje. ProducaoHoje then reloads using its
			// static periodMode, which still holds the mode that led here.
			this.finish();
			startActivity(it);
		}

		return super.onKeyDown (keyCode, event);
	}
}
