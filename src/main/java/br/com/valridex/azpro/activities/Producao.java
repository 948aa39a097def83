/*
 * Shows the production summary menu for the current house and sends the user on to today's, this
 * month's or a custom-period breakdown. On creation it relaxes the thread policy, binds the views
 * and runs a summary fetch for the current month. If that fetch fails with an exception that has
 * no message, the user is told they lack access and is sent back to MainActivity. Each period
 * button writes the label text and mode into static fields of ProducaoHoje or PeriodoActivity,
 * opens that screen and finishes this one. Those screens therefore read their state from the
 * statics, not from Intent extras.
 */
package br.com.valridex.azpro.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import br.com.valridex.azpro.model.SalesTotals;
import br.com.valridex.azpro.report.ProducaoResumoClient;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.Dialogs;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.util.ArrayList;

public class Producao extends BaseActivity {
	/**
	 * Shared statically. onCreate resets both to null each time this screen opens, so
	 * carregaProdutos always builds a fresh client on entry.
	 */
	public static ProducaoResumoClient conexao;
    public static SalesTotals registro;

	MonthBoundary dat1 = new MonthBoundary();
	DateFormatter hoje1 = new DateFormatter();
	MonthRangeFormatter data = new MonthRangeFormatter();

	private TextView txtCasa;
	private Button   btnHoje;
	private Button   btnMes;
	private Button   btnVoltar;
    private Button btnPeriodo;
	private ProgressDialog nDialog;

	private void carregaProdutos() {
		try {
			if (conexao == null) conexao = new ProducaoResumoClient(Producao.this);

            // Queries with an empty first argument and the current month's bounds, start from
            // formatMonthEdgePadded(true) and end from formatMonthEdgePadded(false), the same pair
            // the month view uses.
            ArrayList<SalesTotals> wsListObj = (ArrayList<SalesTotals>) conexao.fetchProducaoResumo("", data.formatMonthEdgePadded(true), data.formatMonthEdgePadded(false));
		} catch(Exception e){
            // An exception with no message is taken to mean the user may not use this module. A
            // dialog says so, and after 2.5 seconds on a background thread MainActivity opens and
            // this screen finishes. Any other exception is only logged and the screen stays
            // usable.
            if(e.getMessage() == null) {
               Dialogs.showMessageDialog("Erro", "O Usuário não possui permissão para acessar esse módulo.", Producao.this);

                new Thread() {
                    public void run() {
                        try{
                            Thread.sleep(2500);

                            Intent it = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(it);
                            finish();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }else{
               e.printStackTrace();
            }
		}
	}

	private void findViews(){
		txtCasa     	= (TextView) findViewById(R.id.txtCasa);
		txtCasa.setText(MainActivity.casaDescricao);

		btnHoje 		= (Button)   findViewById(R.id.btnHoje);
		btnMes   	    = (Button)   findViewById(R.id.btnMes);
        btnPeriodo 		= (Button)   findViewById(R.id.btnOutro);
		btnVoltar 		= (Button)   findViewById(R.id.btnVoltar);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.producao);

		// Clear previously cached data
		conexao= null;
		registro= null;

		// Thread checks are switched off for API levels above 9 before carregaProdutos runs its
		// fetch on the UI thread, so that call is not held to the default thread policy.
		if(android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// findViews must run before the listeners below, which dereference the buttons it binds.
		findViews();
		carregaProdutos();

		btnVoltar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(it);
				finish();
			}
		});

		btnHoje.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	// The dialog covers the short delay before ProducaoHoje opens.
		    	// setCancelable(false) overrides the cancelable flag passed to show.
		    	nDialog = ProgressDialog.show(Producao.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

                            // Today is used as both bounds, so the label shows the same date
                            // twice. ProducaoHoje puts dateText on its label, and periodMode 0
                            // makes it load today's summary.
                            ProducaoHoje.dateText          = "Data: " + hoje1.formatToday() + " - " + hoje1.formatToday();
                            ProducaoHoje.periodMode           = 0;
                            Intent it = new Intent(getBaseContext(), ProducaoHoje.class);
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

		btnMes.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	nDialog = ProgressDialog.show(Producao.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

		    				// The label carries the month's start and end. Mode 1 makes
		    				// ProducaoHoje load the month summary with those same bounds.
		    				ProducaoHoje.dateText   = "Data: " + data.formatMonthEdgePadded(true) + " - " + data.formatMonthEdgePadded(false);
		    				ProducaoHoje.periodMode = 1;
		    				Intent it     = new Intent(getBaseContext(), ProducaoHoje.class);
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

		btnPeriodo.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	nDialog = ProgressDialog.show(Producao.this, "Aguarde !!", "Carregando a tela...", false, true);
		    	nDialog.setIcon(R.mipmap.ic_launcher);
		    	nDialog.setCancelable(false);

		    	new Thread() {
		    		public void run() {
		    			try{
		    				Thread.sleep(100);

		    				Intent it = new Intent(getBaseContext(),PeriodoActivity.class);
		    				startActivity(it);
		    				// Mode 2 makes ProducaoHoje load the range held in its dataInicial and
		    				// dataFinal. periodoSelecionado is 0 here, while ProducaoHoje sets 1
		    				// when it opens the same picker.
		    				ProducaoHoje.periodMode  = 2;
		    				PeriodoActivity.periodoSelecionado = 0;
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

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back returns to MainActivity and finishes this screen, then still passes the event to
		// the superclass.
		if (keyCode==KeyEvent.KEYCODE_BACK){
			Intent it = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(it);
			finish();
		}

		return super.onKeyDown (keyCode, event);
	}
}
