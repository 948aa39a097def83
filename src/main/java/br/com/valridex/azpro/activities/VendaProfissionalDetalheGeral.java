/*
 * Fills one list with item details from ItemDetailBuilder, choosing among three date sources by
 * the text of VendaProfissionalHoje.origemFiltro. The sources are month edges from periodo, this
 * class's static dataInicio and dataFim, or the fields of the same name in VendaProfissionalHoje.
 * The professional, the dates and the header texts are all read from static fields that other
 * screens fill before this one starts. The search button sets pesquisar and reloads the list with
 * the upper-cased search text as filter, while a progress dialog closes by itself after about a
 * second. Back, by button or key, returns to VendaProfissionalHoje.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.report.VendaProfDetalheAdapter;
import br.com.valridex.azpro.report.ItemDetailBuilder;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.model.ReportRow;
import br.com.valridex.azpro.util.MonthBoundary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Item detail list for the professional in the static field profissional. The date range is chosen
 * by VendaProfissionalHoje.origemFiltro.
 */
public class VendaProfissionalDetalheGeral extends BaseActivity {
	private Button btnVoltar;

	private TextView txtCasa, txtTipoRel;
	public static TextView txtData;
	private String parametro_pesquisa;

	private ImageButton btnPesquisa;

	MonthBoundary periodo = new MonthBoundary();

	private EditText edtPesquisa;

	/**
	 * False until the first search; from then on every LoadLista call filters by the search box.
	 */
	private boolean pesquisar = false;

	private ProgressDialog progress;

	private SimpleDateFormat formataData = new SimpleDateFormat("dd/MM/yyyy");

	public static String dataInicio, dataFim, profissional;

	public static Date dataInicioDt, dataFimDt;

	@SuppressLint("DefaultLocale")
	private void LoadLista() {

		// null means no filter; otherwise the text is upper-cased in the default locale, e.g.
		// "caneta" becomes "CANETA".
		parametro_pesquisa = !pesquisar ? null : edtPesquisa.getText()
				.toString().toUpperCase();

		// origemFiltro must be non-null. A value other than "pormes", "pordia" or "entredatas"
		// leaves the list with no adapter.
		if (VendaProfissionalHoje.origemFiltro.equals("pormes")) {

			ItemDetailBuilder itensBuilder = new ItemDetailBuilder(VendaProfissionalDetalheGeral.this);

			ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();

			// Only this branch computes its range here; the other two read dates stored by other
			// screens.
			ArrayList<ReportRow> lista = itensBuilder.buildItemDetails(profissional, periodo.formatMonthEdge(true), periodo.formatMonthEdge(false), parametro_pesquisa);

			ListView listView = (ListView) findViewById(R.id.ListViewHistoricoGeralVPD);

			// The adapter gets the activity itself as context, whereas RodizioDetalheActivity
			// passes the application context.
			VendaProfDetalheAdapter ra = new VendaProfDetalheAdapter(this, lista);

			listView.setAdapter(ra);

			listViewHeightAdjuster.listView = listView;
			// Re-size ListView dynamically
			listViewHeightAdjuster.adjustHeight();

		} else if (VendaProfissionalHoje.origemFiltro.equals("pordia")) {

			ItemDetailBuilder itensBuilder = new ItemDetailBuilder(VendaProfissionalDetalheGeral.this);

			ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();

			// Uses this class's own static dataInicio and dataFim, which are passed to the builder
			// as they are.
			ArrayList<ReportRow> lista = itensBuilder.buildItemDetails(profissional, dataInicio, dataFim, parametro_pesquisa);

			ListView listView = (ListView) findViewById(R.id.ListViewHistoricoGeralVPD);

			VendaProfDetalheAdapter ra = new VendaProfDetalheAdapter(this, lista);

			listView.setAdapter(ra);

			listViewHeightAdjuster.listView = listView;
			// Re-size ListView dynamically
			listViewHeightAdjuster.adjustHeight();

		} else if (VendaProfissionalHoje.origemFiltro.equals("entredatas")) {

			ItemDetailBuilder itensBuilder = new ItemDetailBuilder(VendaProfissionalDetalheGeral.this);

			ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();

			// Reads the dates kept in VendaProfissionalHoje, not this class's fields of the same
			// name.
			ArrayList<ReportRow> lista = itensBuilder.buildItemDetails(profissional, VendaProfissionalHoje.dataInicio, VendaProfissionalHoje.dataFim, parametro_pesquisa);

			// Logs the range and professional under the AZPro tag at info level each time this
			// branch loads.
			Log.i("AZPro", "Chegou aqui " + VendaProfissionalHoje.dataInicio + " final "
					+ VendaProfissionalHoje.dataFim + "  " + profissional);

			ListView listView = (ListView) findViewById(R.id.ListViewHistoricoGeralVPD);

			VendaProfDetalheAdapter ra = new VendaProfDetalheAdapter(this, lista);

			listView.setAdapter(ra);

			listViewHeightAdjuster.listView = listView;
			// Re-size ListView dynamically
			listViewHeightAdjuster.adjustHeight();

		}

	}

	private void LoadViews() {
		txtTipoRel = (TextView) findViewById(R.id.textoDescricaoVPD);

		txtCasa = (TextView) findViewById(R.id.textoCasaVPD);

		btnVoltar = (Button) findViewById(R.id.botaoVoltarVPD);

		txtData = (TextView) findViewById(R.id.textoDataVPD);

		edtPesquisa = (EditText) findViewById(R.id.edtPesquisaVP);

		btnPesquisa = (ImageButton) findViewById(R.id.btnPesquisaVP);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.vendas_profissional_detalhes_geral);

		LoadViews();

		// The list is loaded before the header texts are set; LoadLista reads none of them, so the
		// order between them is free.
		LoadLista();

		txtCasa.setText(MainActivity.casaDescricao);

		// Copies the shown text of the static TextView VendaProfissionalHoje.textoData, which must
		// already exist, so the date label matches that screen.
		txtData.setText(VendaProfissionalHoje.textoData.getText().toString());

		// tipoVenda must be non-null. Its trimmed text gets " ao Profissional" appended.
		txtTipoRel.setText(VendaProfissionalHoje.tipoVenda.toString().trim()
				+ " ao Profissional");

		btnVoltar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(VendaProfissionalDetalheGeral.this
						.getApplicationContext(), VendaProfissionalHoje.class);
				startActivity(i);

				// Fechar a Activity
				VendaProfissionalDetalheGeral.this.finish();

			}
		});

		btnPesquisa.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same pattern as RodizioDetalheActivity: the dialog closes by timer after 1000
				// ms, not when LoadLista ends, and setCancelable(false) overrides the true given
				// to show.
				progress = ProgressDialog.show(VendaProfissionalDetalheGeral.this,"Aguarde !!","Filtrando as informações...",false, true); 

			    progress.setIcon(R.mipmap.ic_launcher); // seta o seu icone 
			    progress.setCancelable(false); 
				
				 Thread timer = new Thread() {

			            @Override
			            public void run() {
			                try {
			                	sleep(1000);
			                    progress.dismiss();
			                } catch (Exception e) {
			                    progress.dismiss();
			                }
			            }
			        };
			    
			     timer.start();

				// Set before LoadLista so the search text is read as the filter.
				pesquisar = true;

				LoadLista();

			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens VendaProfissionalHoje and finishes; the event is still passed on to
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(this.getApplicationContext(),
					VendaProfissionalHoje.class);

			startActivity(i);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
