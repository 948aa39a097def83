/*
 * Shows the rateio summary in four lists (liberado, bloqueado, total and recebido) built from one
 * BalanceSummary list, and opens the detail screen for a tapped status. onCreate clears the static
 * fields, binds the header and calls carregarResumos, which fetches the summaries in an AsyncTask
 * through a static RateioResumoClient. onPostExecute calls montarListas, which attaches each
 * adapter, resizes each list and wires the click handlers. A tap stores a status and today's date
 * into RateioDetalhadoActivity's statics before starting it, and textoData stays published for
 * that screen's header. A null result shows a warning that closes the screen.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.report.RateioBloqueadoAdapter;
import br.com.valridex.azpro.report.RateioLiberadoAdapter;
import br.com.valridex.azpro.report.RateioRecebidoAdapter;
import br.com.valridex.azpro.report.RateioTotalAdapter;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.RateioResumoClient;
import br.com.valridex.azpro.model.BalanceSummary;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthRangeFormatter;
import br.com.valridex.azpro.util.Dialogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class RateioGeralActivity extends BaseActivity {

	/**
	 * Static so RateioDetalhadoActivity can copy its text; onCreate resets it and bindViews binds
	 * it again.
	 */
	public static TextView textoData;
	public static String dataInicio;
	public static String dataFim;
	public static String textoPesquisa;
	public static String tipoFiltro;

	private Button voltarButton;
	private TextView casaText;
	private ProgressDialog progressDialog;
	/**
	 * Kept across loads in a static; onCreate nulls it, so each new screen builds a client with
	 * its own context.
	 */
	public static RateioResumoClient rateioLoader;

	/*
	 * W~Variáveis para pegar a data, mes e ano total de cada dia.
	 */
	DateFormatter dateHelper = new DateFormatter();
	MonthRangeFormatter formadores = new MonthRangeFormatter();
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private Date dataHoje = Calendar.getInstance().getTime();
	/**
	 * Computed once when the activity object is created, in MM/dd/yyyy form. It is the date handed
	 * to the detail screen and does not change while the screen stays open.
	 */
	private String dataFormatada = dateFormat.format(dataHoje);

	MonthBoundary dateUtils = new MonthBoundary();
	/**
	 * Null until the background fetch assigns it; if fetchRateioResumo returns null it stays null,
	 * and montarListas shows the warning.
	 */
	ArrayList<BalanceSummary> resumos = null;

	private void bindViews() {
		voltarButton = (Button) findViewById(R.id.btnVoltarR);
		casaText = (TextView) findViewById(R.id.txtCasaR);
		casaText.setText(MainActivity.casaDescricao);

		textoData = (TextView) findViewById(R.id.txtDataR);
		// The header shows "Data: " followed by DateFormatter.formatToday().
		textoData.setText("Data: " + dateHelper.formatToday());
	}

	private void carregarResumos() {

		/*
		 * W~Cria o cliente de resumo do rateio caso ainda não exista.
		 */
		if (rateioLoader == null) {
			// Since onCreate nulls rateioLoader first, this branch runs once for each new screen.
			rateioLoader = new RateioResumoClient(this);
		}
		//-~Fim
		
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Object doInBackground(Object... params) {
				// Called with an empty string; the cast expects the result to be an ArrayList of
				// BalanceSummary.
				resumos = (ArrayList<BalanceSummary>) rateioLoader.fetchRateioResumo("");
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				
				super.onPostExecute(result);
				// Runs on the main thread because montarListas touches views; the loading
				// indicator is hidden only after the lists are built.
				montarListas();
				mostrarCarregando(false);
			}

			@Override
			protected void onPreExecute() {

				super.onPreExecute();
				mostrarCarregando(true);
			}
		}.execute();

	}

	/**
	 * Monta as listas de rateio liberado, bloqueado, total e recebido.
	 */

	public void montarListas() {

		// Only null counts as a failed fetch; an empty list still builds four empty lists.
		if (resumos != null) {
			try {
				// autoajuste LIBERADO
				ListViewHeightAdjuster adjusterLiberado = new ListViewHeightAdjuster();
				adjusterLiberado.listView = (ListView) findViewById(R.id.ListViewRateioLib);
				// All four adapters receive the same resumos list.
				adjusterLiberado.listView.setAdapter(new RateioLiberadoAdapter(this, resumos));
				adjusterLiberado.adjustHeight();
				// -~fim

				adjusterLiberado.listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position, long id) {

						// The statics are set before startActivity because RateioDetalhadoActivity
						// reads status in bindViews and in its load. Position is ignored, so any
						// row opens the same status with today's date as both ends.
						RateioDetalhadoActivity.dataInicial = dataFormatada;
						RateioDetalhadoActivity.dataFinal = dataFormatada;
						RateioDetalhadoActivity.status = "Liberado".trim();

						progressDialog = ProgressDialog.show(RateioGeralActivity.this, "Aguarde!!", "Carregando a tela...", false, true);
						progressDialog.setIcon(R.mipmap.ic_launcher);
						progressDialog.setCancelable(false);

						Intent voltarProdHoje = new Intent(getBaseContext(),RateioDetalhadoActivity.class);
						startActivity(voltarProdHoje);
						// This screen finishes; the detail screen's back actions start a new
						// RateioGeralActivity, which fetches the summaries again.
						finish();
						// Dismissed in the same click handler that showed it, right after
						// startActivity and finish.
						progressDialog.dismiss();
					}
				});
				
				// Autoajuste bloqueado
				ListViewHeightAdjuster adjusterBloqueado = new ListViewHeightAdjuster();
				adjusterBloqueado.listView = (ListView) findViewById(R.id.ListViewRateioBloq);
				adjusterBloqueado.listView.setAdapter(new RateioBloqueadoAdapter(this, resumos));
				adjusterBloqueado.adjustHeight();
				// - ~Fim
				
				adjusterBloqueado.listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position, long id) {

						RateioDetalhadoActivity.dataInicial = dataFormatada;
						RateioDetalhadoActivity.dataFinal = dataFormatada;
						// Same flow as the liberado handler, with status "Bloqueado".
						RateioDetalhadoActivity.status = "Bloqueado".trim();

						progressDialog = ProgressDialog.show(RateioGeralActivity.this, "Aguarde!!", "Carregando a tela...", false, true);
						progressDialog.setIcon(R.mipmap.ic_launcher);
						progressDialog.setCancelable(false);

						Intent voltarProdHoje = new Intent(getBaseContext(),RateioDetalhadoActivity.class);
						startActivity(voltarProdHoje);
						finish();
						progressDialog.dismiss();
					}
				});

				// Autoajuste total rateio Geral
				ListViewHeightAdjuster adjusterTotalRateios = new ListViewHeightAdjuster();
				adjusterTotalRateios.listView = (ListView) findViewById(R.id.ListViewTotalRateioGeral);
				adjusterTotalRateios.listView.setAdapter(new RateioTotalAdapter(this, resumos));
				// The total list gets no click listener, so its rows open nothing.
				adjusterTotalRateios.adjustHeight();
				//- ~fim
				
				// Autoajuste total rateio recebido
				ListViewHeightAdjuster adjusterRateioRecebido = new ListViewHeightAdjuster();
				adjusterRateioRecebido.listView = (ListView) findViewById(R.id.ListViewTotalRateioRecebido);
				adjusterRateioRecebido.listView.setAdapter(new RateioRecebidoAdapter(this, resumos));
				adjusterRateioRecebido.adjustHeight();
				//- ~fim
				
				adjusterRateioRecebido.listView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent,View view, int position, long id) {

						RateioDetalhadoActivity.dataInicial = dataFormatada;
						RateioDetalhadoActivity.dataFinal = dataFormatada;
						// "Pago" is the one status for which RateioDetalhadoActivity enables
						// signature taps.
						RateioDetalhadoActivity.status = "Pago".trim();
						progressDialog = ProgressDialog.show(RateioGeralActivity.this, "Aguarde!!", "Carregando a tela...", false, true);
						progressDialog.setIcon(R.mipmap.ic_launcher);
						progressDialog.setCancelable(false);

						Intent voltarProdHoje = new Intent(getBaseContext(), RateioDetalhadoActivity.class);
						startActivity(voltarProdHoje);
						finish();
						progressDialog.dismiss();
					}
				});

			} catch (Exception e) {
				// An exception with a null message is treated as missing permission: a message
				// dialog is shown, MainActivity starts and this screen finishes. Any other
				// exception is only printed, and the lists built before it stay in place.
				if (e.getMessage() == null) {

					Dialogs.showMessageDialog("Erro","O usuário Não possui permissão para acessar esse módulo.", this);

					Intent withoutPermission = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(withoutPermission);
					finish();

				} else {
					e.printStackTrace();
				}
			}
			// -~Fim
		} else {

			// W~Exibe alerta quando não foi possível obter os dados
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RateioGeralActivity.this);
			dialogBuilder.setTitle("Aviso!");
			dialogBuilder.setMessage("Não foi possível obter os dados requisitados, por favor verifique a conexão do dispositivo ou status do sevidor.");
			dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// OK only finishes this screen, while the back button and the Back key also
					// start MainActivity.
					finish();
				}
			});
			// A screen closed by Back while loading has no window to show it on.
			if (!isFinishing())
				dialogBuilder.show();
			//-~Fim
		}
	}
	

	
	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Clears statics left by an earlier instance, so this screen builds a new client and binds
		// textoData again below.
		textoData = null;
		dataInicio = null;
		dataFim = null;
		textoPesquisa = null;
		tipoFiltro = null;
		rateioLoader = null;
		//Wtroca a tela pra full-screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.rateio_geral);
		
		if (Build.VERSION.SDK_INT > 9) {
			// The permit-all policy turns off StrictMode checks for the main thread on API levels
			// above 9.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// W~Inicialização das views
		bindViews();
		// bindViews runs first so textoData and the header exist before the fetch and before any
		// tap copies the date text.
		carregarResumos();
		//-~ Fim

		// W~Volta pra tela principal.
		voltarButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts a new MainActivity and finishes this screen, the same path the Back key
				// takes.
				Intent voltarRateio = new Intent(getApplicationContext(),MainActivity.class);
				startActivity(voltarRateio);
				finish();

			}
		});
		//-~Fim

	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back starts MainActivity and finishes, and the key event still goes on to the
			// superclass.
			Intent voltarHome = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(voltarHome);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}


}
