/*
 * Lists the PaymentRecord rows of one rateio status, loaded in the background and optionally
 * filtered by a search text and a search type, and lets the user open a signature screen for paid
 * items. RateioGeralActivity sets the static status before starting this screen. onCreate binds
 * the views, reads SignatureSettings through ParametrosClient and calls carregarLista, whose
 * AsyncTask calls PaymentDetailBuilder.buildPaymentDetails and fills the list with an adapter
 * chosen by status. Tapping a "Pago" item can start Assinatura for a result, and a RESULT_OK
 * return reloads the list. A shared-preferences text decides whether a one-time rotation warning
 * is shown first.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.report.RateioDetalheAdapter;
import br.com.valridex.azpro.report.RateioRecebidoDetalheAdapter;
import br.com.valridex.azpro.report.PaymentDetailBuilder;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.ParametrosClient;
import br.com.valridex.azpro.model.SignatureSettings;
import br.com.valridex.azpro.model.PaymentRecord;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;



@SuppressLint("SimpleDateFormat")
public class RateioDetalhadoActivity extends BaseActivity {

	/**
	 * Set by RateioGeralActivity to "Liberado", "Bloqueado" or "Pago"; it feeds the header text,
	 * the buildPaymentDetails call and the adapter choice.
	 */
	public static String status;
	public static String dataInicial;
	public static String dataFinal;
	
	private TextView casaText;
	private TextView dataText;
	private TextView descricaoText;
	private Button voltarButton;
	private ImageButton pesquisaButton;
	private EditText pesquisaEditText;
	private ProgressDialog progressDialog;
	DateFormatter utilitarios = new DateFormatter();
	MonthRangeFormatter formadores = new MonthRangeFormatter();
	
	
	private boolean pesquisaAtiva = false;

	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private Date dataHoje = Calendar.getInstance().getTime();
	private String dataFormatada = dateFormat.format(dataHoje);
	
	/**
	 * Uppercased search text, or null until the first search; passed to buildPaymentDetails.
	 */
	private String textoPesquisa;
	/**
	 * Search mode: 0 is sale code, 1 is client code or name, 2 is item code or name.
	 * radioButtonClick sets it and also uses it as the index into its hint array.
	 */
	private int tipoPesquisa = 0;
	/**
	 * Written by the background task, then read on the main thread in onPostExecute and in the
	 * item click handler, which indexes it by list position.
	 */
	public ArrayList<PaymentRecord> rateios;
	public ListViewHeightAdjuster listViewHolder;
	/**
	 * Last tapped record; the warning dialog's button reads it later, so a second tap before
	 * confirming replaces it.
	 */
	private PaymentRecord itemSelecionado;
	/**
	 * Stays null if fetchParametros throws in onCreate, and then no tap opens the signature
	 * screen.
	 */
	SignatureSettings configuracao;
	ParametrosClient configReader;
	
	private SharedPreferences preferences;
	/**
	 * Overwritten in onCreate from the saved preference; true means the rotation warning has not
	 * been confirmed yet.
	 */
	private boolean primeiroAcesso = true;
	
//W~Variavel declarada para fetch dos items de pagamento. 
	public PaymentDetailBuilder rateioService;
	MonthBoundary helper = new MonthBoundary();
//-~fim

	@SuppressLint("DefaultLocale")
	private void carregarLista() {

		// W~metodo para capturar string de pesquisa
		textoPesquisa = ! pesquisaAtiva ? null : pesquisaEditText.getText().toString().toUpperCase();
		// -~Fim

		//W~Instanciando variaveis
		rateioService = new PaymentDetailBuilder(RateioDetalhadoActivity.this);
		// A new service and a new adjuster are made for every load, including reloads after a
		// search or a signature.
		listViewHolder = new ListViewHeightAdjuster();
		//-~Fim
		
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				// Runs off the main thread. The records are handed over through the rateios field,
				// and the returned true is not read.
				rateios = rateioService.buildPaymentDetails(status,textoPesquisa,tipoPesquisa);
				return true;

			}

			@Override
			protected void onPostExecute(Object result) {

				// The list view is looked up on the main thread once the data is in.
				listViewHolder.listView = (ListView) findViewById(R.id.ListViewRateioDetalhadoR);

				// Only the "Pago" list gets a click listener; rows of any other status do nothing
				// when tapped.
				if (status.equals("Pago")) {
					listViewHolder.listView.setAdapter(new RateioRecebidoDetalheAdapter(RateioDetalhadoActivity.this, rateios));
					listViewHolder.listView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						
							itemSelecionado = rateios.get(position);
							// The signature screen opens only when the payment id parses to more
							// than zero, settings were loaded and getPedirAssinaturaAzPro is 1. An
							// id of "0" does nothing, and parseInt needs a numeric id string.
							if (Integer.parseInt(itemSelecionado.getIdPagamentoRateio())>0 && configuracao!= null && configuracao.getPedirAssinaturaAzPro()==1){
								// The static Assinatura.activity receives this screen before
								// Assinatura starts.
								Assinatura.activity = RateioDetalhadoActivity.this;

								// On first access, only the dialog's button saves the preference,
								// clears primeiroAcesso and starts Assinatura, so dismissing the
								// dialog any other way starts nothing and the warning shows again
								// next time.
								if (primeiroAcesso) {

									AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RateioDetalhadoActivity.this);
									dialogBuilder.setTitle("Aviso!");
									dialogBuilder.setMessage("Sua tela irá girar, basta inserir sua assinatura e confirmar para gravar.");
									dialogBuilder.setPositiveButton("Entendi", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {

											SharedPreferences.Editor editor = preferences.edit();
											// onCreate treats any stored text other than the ""
											// default as warning already seen.
											editor.putString(getString(R.string.pref_text), "OK");
											editor.apply();
											primeiroAcesso = false;

											Intent assinatura = new Intent(getBaseContext(), Assinatura.class);
											// The existing signature goes in as "ass" only when
											// the record says "Sim"; the payment id is always sent
											// as an int extra.
											if (itemSelecionado.getAssinatura().equals("Sim")) {

												assinatura.putExtra("ass", itemSelecionado.getStrAssinatura());
											}

											assinatura.putExtra("idPagamento", Integer.parseInt(itemSelecionado.getIdPagamentoRateio()));
											// Request code 1 is the one onActivityResult checks
											// before reloading.
											startActivityForResult(assinatura, 1);

										}
									});

									dialogBuilder.show();
								} else {

									// Same launch as in the dialog button, without the warning.
									Intent assinatura = new Intent(getBaseContext(), Assinatura.class);
									if (itemSelecionado.getAssinatura().equals("Sim")) {

										assinatura.putExtra("ass", itemSelecionado.getStrAssinatura());
									}

									assinatura.putExtra("idPagamento", Integer.parseInt(itemSelecionado.getIdPagamentoRateio()));
									startActivityForResult(assinatura, 1);
								}
								Log.i("AZPro Detalhes Recebido", String.valueOf(itemSelecionado.getIdPagamentoRateio()));
							}
						}
					});
				} else {
					listViewHolder.listView.setAdapter(new RateioDetalheAdapter(RateioDetalhadoActivity.this, rateios));
				}
				listViewHolder.adjustHeight();
				Log.i("AZPro", "Passou Aqui!! ArrayListRateioDetalhe");
				mostrarCarregando(false);
				super.onPostExecute(result);
			}

			@Override
			protected void onPreExecute() {
				mostrarCarregando(true);
				super.onPreExecute();
			}
		}.execute();
	}

	private void bindViews() {

		casaText = (TextView) findViewById(R.id.txtCasaR);
		// The header reads statics: MainActivity.casaDescricao and RateioGeralActivity.textoData,
		// which must already have been bound by that screen's bindViews.
		casaText.setText(MainActivity.casaDescricao);

		dataText = (TextView) findViewById(R.id.txtDataR);
		dataText.setText(RateioGeralActivity.textoData.getText().toString().trim());

		descricaoText = (TextView) findViewById(R.id.txtDescricaoR);
		descricaoText.setText("Rateio " + status);

		voltarButton = (Button) findViewById(R.id.btnVoltarR);

		pesquisaButton = (ImageButton) findViewById(R.id.botaoPesquisaRD);

		pesquisaEditText = (EditText) findViewById(R.id.edtPesquisaRD);
		// No input class keeps the keyboard from opening until the field is tapped.
		pesquisaEditText.setInputType(InputType.TYPE_NULL);
		// Matches the hint for the default tipoPesquisa of 0.
		pesquisaEditText.setHint("Código de venda");
		pesquisaEditText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// After the first tap the field takes text input, and the type is not set back to
				// none later.
				pesquisaEditText.setInputType(InputType.TYPE_CLASS_TEXT);

			}
		});
	}

	/**
	 *W~Recarrega a lista quando a tela de assinatura retorna com sucesso.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imagemAss) {

		// Only the signature request with RESULT_OK reloads, and the reload keeps the current
		// search filter and type.
		if (requestCode == 1 && resultCode == RESULT_OK) {

			carregarLista();
		}
	}
	//-~Fim

	
	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Wtroca a tela pra full-screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// Unlike RateioGeralActivity, the orientation is left unspecified, so this screen follows
		// the device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

		setContentView(R.layout.rateio_detalhado_activity);

		if (Build.VERSION.SDK_INT > 9) {
			// The permit-all policy turns off StrictMode checks for the main thread, including
			// network access, on API levels above 9.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// W~Inicialização das views
		bindViews();
		configReader = new ParametrosClient(this);
		//W~Recebe parâmetros configurados em configurações
		try {
			// A failure is only printed; configuracao then stays null and signatures are never
			// requested.
			configuracao = configReader.fetchParametros();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		//-~Fim

		carregarLista();
		
		//-~ Fim


		// W~Volta pra tela de rateio geral.
		voltarButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent voltarRateio = new Intent(getApplicationContext(),RateioGeralActivity.class);
				startActivity(voltarRateio);
				finish();

			}
		});
		// -~Fim

		pesquisaButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// Hides the keyboard before the dialog appears.
				imm.hideSoftInputFromWindow(pesquisaEditText.getWindowToken(), 0);

				// As on the production screen, a one-second timer thread dismisses the dialog, not
				// the end of the load.
				progressDialog = ProgressDialog.show(RateioDetalhadoActivity.this,"Aguarde !!", "Filtrando as informações...", false, true);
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

				// Once set, every later reload, including the one after a signature, filters by
				// the field's current text.
				pesquisaAtiva = true;

				carregarLista();
			}
		});
		//W~Fim
		
		//W~Verifica se o aviso de assinatura já foi exibido.
		preferences = this.getSharedPreferences(getString(R.string.pref_key), Context.MODE_PRIVATE);
		// onPostExecute runs only after onCreate returns, so primeiroAcesso and preferences are
		// set before any item can be tapped.
		String text = preferences.getString(getString(R.string.pref_text), "");
		
		if (text.equals("")) {
			primeiroAcesso = true;
		} else {
			primeiroAcesso = false;
		}
		//-~Fim
	}

	//WBotões do telefone do android
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent voltarRateio = new Intent(getApplicationContext(),RateioGeralActivity.class);
			startActivity(voltarRateio);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	
	/*
	 * W~Metodo utilizado seleciona o tipo de pesquisa
	 */
	public void radioButtonClick(View v) {
		
		// The hints are indexed by tipoPesquisa, so their order must match the values 0, 1 and 2
		// set below.
		String[] sugestoesDePesquisa = new String[]{"Código de venda".toString(),"Código ou nome do Cliente","Código ou nome do Item"};
		
		if (v.getId() == R.id.rbVenda) {
			tipoPesquisa =0;
			
		} else if (v.getId() == R.id.rbCliente) {
			tipoPesquisa =1;
		
		} else if (v.getId()== R.id.rbItem){
			tipoPesquisa =2;
		
		}
		
		// A view with none of the three ids leaves tipoPesquisa unchanged and just reapplies its
		// hint.
		pesquisaEditText.setHint(sugestoesDePesquisa[tipoPesquisa]);
	}
	/*-~Fim*/
	
}
