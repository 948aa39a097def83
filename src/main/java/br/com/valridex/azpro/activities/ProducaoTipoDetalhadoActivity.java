/*
 * Shows the detailed production items of one type for the period chosen on the ProducaoHoje
 * screen, optionally filtered by search text. Another screen sets the static tipoProducao, and for
 * "pordia" also dataInicial and dataFinal, before starting this one. onCreate binds the views and
 * then calls carregarLista. carregarLista picks the date range from ProducaoHoje.periodText, asks
 * ProducaoLoader for SaleItem rows, hands them to PedidoDetalheAdapter and lets
 * ListViewHeightAdjuster resize the list. The search button turns pesquisaAtiva on and reloads,
 * and both Back and the voltar button return to ProducaoHoje.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.report.PedidoDetalheAdapter;
import br.com.valridex.azpro.report.ProducaoLoader;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.model.SaleItem;
import br.com.valridex.azpro.util.MonthBoundary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ProducaoTipoDetalhadoActivity extends BaseActivity {



	/**
	 * Static and never assigned in this class, so it carries whatever value another screen stored
	 * before starting this one; every branch of carregarLista passes it to copyProducoes.
	 */
	public static String tipoProducao;
	/**
	 * Read only when ProducaoHoje.periodText is "pordia". Holds the start of the range.
	 */
	public static String dataInicial;
	/**
	 * End of the "pordia" range, read together with dataInicial.
	 */
	public static String dataFinal;
	
	//W~Criação das variáveis
	private TextView casaText;
	private TextView descricaoText;
	private TextView pacoteText;
	private Button voltarButton;
	private ImageButton pesquisaButton;
	private EditText pesquisaEditText;
	private ProgressDialog progressDialog;
	/**
	 * Stays false until the first search tap and is never reset, so every later reload filters by
	 * the current content of the edit text.
	 */
	private boolean pesquisaAtiva = false;
	/**
	 * Pattern rebuilt on each carregarLista call and passed to copyProducoes as its last argument.
	 */
	private String query;
	//-~ Fim


	
	
	MonthBoundary dateUtils = new MonthBoundary();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	
	
	//W~Carrega a lista de produção detalhada.	
	@SuppressLint("DefaultLocale")
	private void carregarLista() {
		//W~Informa os caracteres a ser procurados
		
		query = ! pesquisaAtiva?"%":"%" + pesquisaEditText.getText().toString().toUpperCase() + "%";
		//-~Fim
		
		if(ProducaoHoje.periodText.equals("pormes")){
			// Before any search the query is just "%"; after a search for "abc" it is "%ABC%", so
			// the text is uppercased and wrapped in % on both sides. For "pormes" the range comes
			// from MonthBoundary, with formatMonthEdge(true) as the start and
			// formatMonthEdge(false) as the end.
			ProducaoLoader producaoRequisicoes = new ProducaoLoader(ProducaoTipoDetalhadoActivity.this);
	        ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();
			ArrayList<SaleItem> arrayListProducaoDetalhado= producaoRequisicoes.copyProducoes(dateUtils.formatMonthEdge(true), dateUtils.formatMonthEdge(false),tipoProducao,query);
	        listViewHeightAdjuster.listView = ((ListView) findViewById(R.id.ListViewHistoricoGeralX));
	        listViewHeightAdjuster.listView.setAdapter(new PedidoDetalheAdapter(this, arrayListProducaoDetalhado));
			// Runs after setAdapter so the height is computed for the rows just loaded.
			listViewHeightAdjuster.adjustHeight();
		}else if(ProducaoHoje.periodText.equals("pordia")){
			ProducaoLoader producaoRequisicoes = new ProducaoLoader(ProducaoTipoDetalhadoActivity.this);
	        ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();
			// For "pordia" the range comes from this class's own statics, not from ProducaoHoje.
			ArrayList<SaleItem> arrayListProducaoDetalhado= producaoRequisicoes.copyProducoes(dataInicial, dataFinal,tipoProducao,query);
	        listViewHeightAdjuster.listView = ((ListView) findViewById(R.id.ListViewHistoricoGeralX));
	        listViewHeightAdjuster.listView.setAdapter(new PedidoDetalheAdapter(this, arrayListProducaoDetalhado));
			listViewHeightAdjuster.adjustHeight();
		}else if(ProducaoHoje.periodText.equals("entredatas")){
			
			// "entredatas" reads its range from ProducaoHoje. Any other periodText value leaves
			// the list without an adapter.
			ProducaoLoader producaoRequisicoes = new ProducaoLoader(ProducaoTipoDetalhadoActivity.this);
	        ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();
			ArrayList<SaleItem> arrayListProducaoDetalhado= producaoRequisicoes.copyProducoes(ProducaoHoje.dataInicial, ProducaoHoje.dataFinal,tipoProducao,query);
			
			// Logs the range and type used for an "entredatas" load.
			Log.i("AZCliente", "Chegou aqui " + ProducaoHoje.dataInicial + " final "+ ProducaoHoje.dataFinal + "  " + tipoProducao);
	        listViewHeightAdjuster.listView = ((ListView) findViewById(R.id.ListViewHistoricoGeralX));
	        listViewHeightAdjuster.listView.setAdapter(new PedidoDetalheAdapter(this, arrayListProducaoDetalhado));
			listViewHeightAdjuster.adjustHeight();
		}
	}
	//-~Fim 
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Wtroca a tela pra full-screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// The window flags and the portrait lock are applied before setContentView inflates the
		// layout.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.activity_producao_tipo_detalhado);
		
		// W~Inicialização das views
		bindViews();
		// The list loads synchronously on the main thread, before the header labels below are
		// filled; bindViews must come first because the listeners use the bound fields.
		carregarLista();
		//-~ Fim
		
		
		//W~Informa qual produção e o tipo dela que serão utilizadas na exibição dos dados.
		casaText.setText(MainActivity.casaDescricao);
		// These labels read ProducaoHoje's statics directly. If tipodetalhe or dateLabel is null,
		// this line throws.
		descricaoText.setText(ProducaoHoje.tipodetalhe.toString().trim());
		pacoteText.setText(ProducaoHoje.dateLabel.getText().toString());
		//-~Fim
		
		

		
		//W~Volta pra tela de "Produção no dia"
		voltarButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts a new ProducaoHoje and finishes this screen, the same path the Back key
				// takes.
				Intent goBack = new Intent(getApplicationContext(),ProducaoHoje.class);
				startActivity(goBack);
				finish();
			}
		});
		//-~Fim
		
		
		//W~Faz a busca através dos caracteres contidos no campo de pesquisa.
		pesquisaButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The dialog closes on a one-second timer in a separate thread, not when the
				// reload ends; if the sleep is interrupted, the catch still dismisses it.
				progressDialog = ProgressDialog.show(ProducaoTipoDetalhadoActivity.this, "Aguarde !!", "Filtrando as informações...", false, true);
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

				// Serve pra controlar a busca da produção
				pesquisaAtiva = true;
				//-~ Fim
				
				carregarLista();

			}
		});
		//-~Fim
	}

	
	//W~Botões de telefone.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back starts ProducaoHoje and finishes this screen, and the key event still goes on
			// to the superclass.
			Intent producaoHoje = new Intent(getApplicationContext(), ProducaoHoje.class);
			startActivity(producaoHoje);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
	//-~Fim


	//W~Inicialização das views
	private void bindViews() {
		// Only the header, search and back views are bound here; each carregarLista branch looks
		// up the list view by id itself.
		casaText= (TextView) findViewById(R.id.textoCasa);
		descricaoText = (TextView) findViewById(R.id.textoDescricao);
		pacoteText = (TextView) findViewById(R.id.textoPacote);
		pesquisaEditText = (EditText) findViewById(R.id.edtPesquisaTD);
		pesquisaButton = (ImageButton) findViewById(R.id.btnPesquisaTD);
		voltarButton = (Button) findViewById(R.id.botaoVoltar);
	}
	//-~Fim
	
	

	
	
}
