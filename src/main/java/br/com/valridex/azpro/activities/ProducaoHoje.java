/*
 * Shows the production summary by category for today, the current month or a picked date range,
 * and drills into the tapped category. The static periodMode decides whether carregaHoje,
 * carregaMes or carregaDatas fills the list when the screen opens. The buttons switch periods in
 * place or open PeriodoActivity to pick a new range. Rows of today's list lead to
 * ProducaoTipoDetalhadoActivity through defDataTipo and carregaDetalhamento. Month and range rows
 * instead set the statics of ProducaoDetalheGeralActivity and open that screen. State passes
 * between these screens through public static fields, including the date label that the detail
 * screen reads back.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.DetailLine;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.ProducaoDetalheAdapter;
import br.com.valridex.azpro.report.ServiceSummaryBuilder;
import br.com.valridex.azpro.report.ServiceSummaryBuilderAlt;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ProducaoHoje extends BaseActivity {
	/**
	 * Static so ProducaoDetalheGeralActivity can copy its text. findViews reassigns it to this
	 * instance's view every time the screen is created.
	 */
	public static TextView dateLabel;
	/**
	 * Label text written by Producao before opening this screen. findViews shows it until a load
	 * method overwrites it.
	 */
	public static String dateText;
	public static String tipodetalhe;
	/**
	 * 0 loads today, 1 the current month and 2 the range in dataInicial and dataFinal. Any other
	 * value loads nothing and leaves the chart button as the layout defines it.
	 */
	public static int periodMode;

	/**
	 * Set by carregaDetalhamento. Its only caller here, a row tap in today's list, passes
	 * "pordia".
	 */
	protected static String periodText;
	/**
	 * Range bounds read by carregaDatas in mode 2 and handed on to ProducaoDetalheGeralActivity.
	 */
	public static String dataInicial;;
	public static String dataFinal;;

	public static Button graphicButton;

	private TextView txtCasa;
	private Button   btnHoje;
	private Button   btnMes;
	private Button   btnVoltar;
	private Button   btnPeriodo;
	private ProgressDialog nDialog;

	DateFormatter hoje1                  = new DateFormatter();
	MonthRangeFormatter data    = new MonthRangeFormatter();
	private SimpleDateFormat sdf1        = new SimpleDateFormat("dd/MM/yyyy");
	private Date now                     = Calendar.getInstance().getTime();
	/**
	 * Today as two-digit day, two-digit month and four-digit year, fixed when the activity is
	 * constructed. carregaHoje uses it as both bounds.
	 */
	private String dataFormatada         = sdf1.format(this.now);
	MonthBoundary dat1                   = new MonthBoundary();

	/**
	 * Takes the tapped row's label, keeps the text after its first dot and stores it trimmed in
	 * ProducaoTipoDetalhadoActivity.tipoProducao. lastIndexOf("") returns the string length, so
	 * the substring runs to the end. With no dot, indexOf gives -1 and the start becomes 0, so the
	 * whole label is kept. For example "1. Serviços" gives " Serviços" here and "Serviços" after
	 * the trim.
	 */
	private void defDataTipo(ListViewHeightAdjuster listObj, int item){
		DetailLine obj = (DetailLine) listObj.listView.getItemAtPosition(item);

		// Keep only the text after the first dot
		tipodetalhe = obj.getTipodetalhe().trim();
		tipodetalhe =  tipodetalhe.substring(tipodetalhe.indexOf(".")+1,tipodetalhe.lastIndexOf(""));

		ProducaoTipoDetalhadoActivity.tipoProducao  = tipodetalhe.trim();
	}

	/**
	 * Turns the display label into the key the detail screen expects: "Serviços" becomes
	 * "Servicos" and "Sessões de pacotes" becomes "SessoesPacotes". "Produtos" and "Pacotes" keep
	 * their text, and any other label passes through unchanged. It then records the period kind
	 * and, after a 100 ms delay on a background thread, opens ProducaoTipoDetalhadoActivity and
	 * finishes this screen.
	 */
	private void carregaDetalhamento(String getData) {

		if(ProducaoTipoDetalhadoActivity.tipoProducao.equals("Serviços")) {
			ProducaoTipoDetalhadoActivity.tipoProducao    = "Servicos";
			ProducaoTipoDetalhadoActivity.tipoProducao    = ProducaoTipoDetalhadoActivity.tipoProducao.trim();
		}
		else if(ProducaoTipoDetalhadoActivity.tipoProducao.equals("Produtos")) {
			ProducaoTipoDetalhadoActivity.tipoProducao    = "Produtos";
			ProducaoTipoDetalhadoActivity.tipoProducao    = ProducaoTipoDetalhadoActivity.tipoProducao.trim();
		}
		else if(ProducaoTipoDetalhadoActivity.tipoProducao.equals("Pacotes")) {
			ProducaoTipoDetalhadoActivity.tipoProducao    = "Pacotes";
			ProducaoTipoDetalhadoActivity.tipoProducao    = ProducaoTipoDetalhadoActivity.tipoProducao.trim();
		}
		else if(ProducaoTipoDetalhadoActivity.tipoProducao.equals("Sessões de pacotes")) {
			ProducaoTipoDetalhadoActivity.tipoProducao    = "SessoesPacotes";
		}

		ProducaoHoje.periodText = getData;

		nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
		nDialog.setIcon(R.mipmap.ic_launcher);
		nDialog.setCancelable(false);

		new Thread() {
			public void run() {
				try{
					Thread.sleep(100);
					Intent it = new Intent(getBaseContext(), ProducaoTipoDetalhadoActivity.class);
					startActivity(it);
					finish();
					nDialog.dismiss();
				}catch (Exception ignored) {
					nDialog.dismiss();
				}
			}
		}.start();
	}

	/**
	 * Must run before carregaDados, which reads dateLabel and toggles graphicButton.
	 */
	private void findViews(){
		txtCasa     			= (TextView) findViewById(R.id.txtCasa);
		txtCasa.setText(MainActivity.casaDescricao);

		dateLabel                    = (TextView) findViewById(R.id.txtData);
		dateLabel.setText(dateText);

		btnVoltar				= (Button)   findViewById(R.id.botaoVoltar);


		btnHoje 		    = (Button)   findViewById(R.id.botaoHoje);
		btnMes   	        = (Button)   findViewById(R.id.botaoMes);
		btnPeriodo 	        = (Button)   findViewById(R.id.botaoOutro);

		graphicButton       = (Button)   findViewById(R.id.btnGraficoPH);
	}

	/**
	 * The query uses dataFormatada, fixed at construction, while the label is built from
	 * formatToday at call time.
	 */
	private void carregaHoje() {
        // Rewrites the label only when it differs from today's text, for example after switching
        // from month mode.
        if(!dateLabel.getText().toString().equals("Data: " + hoje1.formatToday() + " - " + hoje1.formatToday())) {
		   dateLabel.setText("Data: " + hoje1.formatToday() + " - " + hoje1.formatToday());
	    }

		ServiceSummaryBuilder producao = new ServiceSummaryBuilder(ProducaoHoje.this);
		ListViewHeightAdjuster obj = new ListViewHeightAdjuster();

		ArrayList<DetailLine> wsListObj = producao.buildServiceSummary(this.dataFormatada, this.dataFormatada);

		obj.listView = (ListView) findViewById(R.id.ListViewDetalhadoX);
		obj.listView.setAdapter(new ProducaoDetalheAdapter(this, wsListObj));
		obj.adjustHeight();

		// A tap sets both detail bounds to today, takes the category from the row label and opens
		// the per-type detail screen.
		obj.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				ProducaoTipoDetalhadoActivity.dataInicial   = ProducaoHoje.this.dataFormatada;
				ProducaoTipoDetalhadoActivity.dataFinal   = ProducaoHoje.this.dataFormatada;

				defDataTipo(obj, position);
				carregaDetalhamento("pordia");
			}
		});
	}

	/**
	 * Mode 0 loads today and hides and disables the chart button. Modes 1 and 2 load the month or
	 * the stored range and show it.
	 */
	public void carregaDados(int modo) {
		if(modo == 0){
			carregaHoje();

			this.graphicButton.setEnabled(false);
		    this.graphicButton.setVisibility(View.INVISIBLE);
		}
		else if(modo == 1) {
			carregaMes();

			this.graphicButton.setEnabled(true);
		    this.graphicButton.setVisibility(View.VISIBLE);
		}
		else if(modo == 2) {
			carregaDatas();

			this.graphicButton.setEnabled(true);
		    this.graphicButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens GraficoActivity with this activity under the extra "base" and "line" as the chart
	 * type. It runs from the dismiss listener that the chart button sets up.
	 */
	protected void createChart() {
		Intent it = new Intent(getBaseContext(), GraficoActivity.class);
		it.putExtra("base", this);
		it.putExtra("type", "line");

		startActivity(it);
	}

	/**
	 * Loads the month summary with the same bounds as the label. It publishes those bounds to
	 * ProducaoDetalheGeralActivity before any row is tapped.
	 */
	public void carregaMes() {
        if(!dateLabel.getText().toString().equals("Data: " + data.formatMonthEdgePadded(true) + " - " + data.formatMonthEdgePadded(false))) {
		   dateLabel.setText("Data: " + data.formatMonthEdgePadded(true) + " - " + data.formatMonthEdgePadded(false));
        }

		ServiceSummaryBuilderAlt producao = new ServiceSummaryBuilderAlt(ProducaoHoje.this);

		ArrayList<DetailLine> wsListObj = producao.buildServiceSummaryAlt(data.formatMonthEdgePadded(true), data.formatMonthEdgePadded(false));
		ListViewHeightAdjuster obj      = new ListViewHeightAdjuster();

		obj.listView = (ListView) findViewById(R.id.ListViewDetalhadoX);
		obj.listView.setAdapter(new ProducaoDetalheAdapter(this, wsListObj));
		obj.adjustHeight();

		ProducaoDetalheGeralActivity.dataInicial = data.formatMonthEdgePadded(true);;
		ProducaoDetalheGeralActivity.dataFinal   = data.formatMonthEdgePadded(false);;

		obj.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
				nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

		    				// List position picks the category key: 0 Servicos, 1 Produtos, 2
		    				// Pacotes, 3 SessoesPacotes, 4 Total, so the summary rows must keep
		    				// that order. A tap beyond position 4 leaves whatever key was set
		    				// before.
		    				if(position == 0) {
		    					ProducaoDetalheGeralActivity.tipodetalhe       = "Servicos";

        						// getBytes uses the platform default charset and the bytes are
        						// decoded as ISO-8859-1. For these plain ASCII keys the text comes
        						// back unchanged.
        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 1) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "Produtos";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 2) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "Pacotes";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 3) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "SessoesPacotes";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 4) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "Total";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}

							Intent it = new Intent(getBaseContext(), ProducaoDetalheGeralActivity.class);
							startActivity(it);
							// This screen finishes after starting the detail screen, which comes
							// back by starting a new instance of this one.
							finish();
							nDialog.dismiss();
		    			}catch (Exception ignored) {
		    				nDialog.dismiss();
		    			}
		    		}
		    	}.start();
			}
		});
	}

	/**
	 * Loads the summary for the stored range and passes the same bounds to
	 * ProducaoDetalheGeralActivity. The label is not rewritten here, so it keeps the dateText that
	 * findViews showed.
	 */
	public void carregaDatas() {
		ServiceSummaryBuilderAlt producao = new ServiceSummaryBuilderAlt(ProducaoHoje.this);

		ArrayList<DetailLine> wsListObj = producao.buildServiceSummaryAlt(ProducaoHoje.dataInicial, ProducaoHoje.dataFinal);
		ListViewHeightAdjuster obj      = new ListViewHeightAdjuster();

		obj.listView = (ListView) findViewById(R.id.ListViewDetalhadoX);
		obj.listView.setAdapter(new ProducaoDetalheAdapter(this, wsListObj));
		obj.adjustHeight();

		ProducaoDetalheGeralActivity.dataInicial = ProducaoHoje.dataInicial;
		ProducaoDetalheGeralActivity.dataFinal   = ProducaoHoje.dataFinal;

		obj.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
				nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

		    				// Same position-to-key mapping as in carregaMes; keep both in
		    				// step.
		    				if(position == 0) {
		    					ProducaoDetalheGeralActivity.tipodetalhe       = "Servicos";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 1) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "Produtos";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 2) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "Pacotes";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 3) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "SessoesPacotes";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}else if(position == 4) {
	    						ProducaoDetalheGeralActivity.tipodetalhe       = "Total";

        						String teste2       = new String(ProducaoDetalheGeralActivity.tipodetalhe.getBytes(), "ISO-8859-1");
                                ProducaoDetalheGeralActivity.tipodetalhe       = teste2;
	    					}

							Intent it = new Intent(getBaseContext(), ProducaoDetalheGeralActivity.class);
							startActivity(it);
							finish();
							nDialog.dismiss();
		    			}catch (Exception ignored) {
		    				nDialog.dismiss();
		    			}
		    		}
		    	}.start();
			}
		});
	}

	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.producao_hoje);

		// Thread checks are relaxed for API levels above 9 before carregaDados runs the summary
		// builders on the UI thread.
		if(android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		findViews();

        btnVoltar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(), Producao.class);
				startActivity(it);
				finish();
			}
		});

		// Runs after findViews so the list matches the mode set by whichever screen opened this
		// one.
		carregaDados(periodMode);

		btnHoje.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	graphicButton.setEnabled(false);
		    	graphicButton.setVisibility(View.INVISIBLE);

		    	// The reload runs synchronously on the UI thread. The background thread only
		    	// dismisses the dialog after 100 ms and repeats the mode assignment.
		    	carregaHoje();

				dateLabel.setText("Data: " + hoje1.formatToday() + " - " + hoje1.formatToday());

		    	periodMode = 0;

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

		    				ProducaoHoje.periodMode = 0;
		    				nDialog.dismiss();
		    			}catch (Exception ignored) {
		    				nDialog.dismiss();
		    			}
		    		}
		    	}.start();
		    }
		});

		btnMes.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	graphicButton.setEnabled(true);
		    	graphicButton.setVisibility(View.VISIBLE);

		    	carregaMes();

				dateLabel.setText("Data: " + data.formatMonthEdgePadded(true) + " - " + data.formatMonthEdgePadded(false));

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);
		    				// Here periodMode becomes 1 only on the background thread after the
		    				// delay, while the today button also sets its mode at once.
		    				ProducaoHoje.periodMode = 1;
		    				nDialog.dismiss();
		    			} catch (Exception ignored) {
		    				nDialog.dismiss();
		    			}
		    		}
		    	}.start();
		    }
		});

		btnPeriodo.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

		    				Intent it = new Intent(getBaseContext(),PeriodoActivity.class);
		    				startActivity(it);
		    				ProducaoHoje.periodMode  = 2;
		    				// Mode 2 makes the next instance load the chosen range.
		    				// periodoSelecionado is 1 here, against 0 when Producao opens the
		    				// picker.
		    				PeriodoActivity.periodoSelecionado = 1;
		    				finish();

		    				nDialog.dismiss();
		    			}catch (Exception ignored) {
		    				nDialog.dismiss();
		    			}
		    		}
		    	}.start();
		    }
		});

		graphicButton.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	// The last argument false makes this dialog non-cancelable by the user, so it
		    	// stays up until the handler cancels it.
		    	nDialog = ProgressDialog.show(ProducaoHoje.this, "Aguarde !!", "Carregando a tela...", false, false);

		    	// Cancelling a dialog also dismisses it, so this listener opens the chart once the
		    	// delayed cancel fires.
		    	nDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
		    		@Override
		    		public void onDismiss(DialogInterface dialog) {
		    	    	createChart();
		    	    }
		    	});

		    	final Runnable runnable = new Runnable() {
		    		public void run() {
		    			nDialog.cancel();
		    	    }
		    	};

		    	// The Handler is bound to the UI thread's looper, so the cancel runs there 2000 ms
		    	// after the tap and the chart follows.
		    	Handler handler = new Handler();
		    	handler.postDelayed(runnable, 2000);
		    }
		});
	}

	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back opens Producao and finishes this screen, then still hands the event to the
		// superclass.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			Intent it = new Intent(getApplicationContext(), Producao.class);
			startActivity(it);
			finish();
		}

		return super.onKeyDown (keyCode, event);
	}
}
