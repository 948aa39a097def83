/*
 * Lets the user pick which period the professional sales screen shows, passing the choice through
 * static fields rather than Intent extras. The today and month buttons each show a progress
 * dialog. A background thread then waits 100 ms, writes VendaProfissionalHoje.dataExibida and
 * modoFiltro, starts VendaProfissionalHoje and dismisses the dialog. The other-period button
 * starts PeriodoVendaPro instead and then sets PeriodoVendaPro.periodoSelecionado to 0 and
 * modoFiltro to 2. The back button and the back key return to MainActivity and finish this
 * activity.
 */
package br.com.valridex.azpro.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthRangeFormatter;

public class VendaProfissional extends Activity {

	private Button voltar, btnHoje, btnMes, btnOutro;

	private TextView casa;

	private ProgressDialog progress;
	
	MonthBoundary periodoDatas = new MonthBoundary();

	private DateFormatter formataData = new DateFormatter();
	private MonthRangeFormatter mesAtual = new MonthRangeFormatter();

	private void LoadViews() {
		// Pega o contexto e resgata o ID dos componentes
		voltar = (Button) findViewById(R.id.btnVoltarVP);

		btnHoje = (Button) findViewById(R.id.btnHojeVP);

		btnMes = (Button) findViewById(R.id.btnMesVP);

		btnOutro = (Button) findViewById(R.id.btnOutroVP);

		// Mostra a casa que foi pesquisada
		casa = (TextView) findViewById(R.id.txtCasaVP);
		// MainActivity.casaDescricao must be non-null here; surrounding spaces are trimmed before
		// display.
		casa.setText(MainActivity.casaDescricao.toString().trim());

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.vendas_profissional);

		// Runs after setContentView, since the lookups use that layout, and before the listeners
		// are set, since they are attached to the buttons it fills.
		LoadViews();

		voltar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(VendaProfissional.this.getApplicationContext(), MainActivity.class);
				startActivity(i);

				// Fechar a Activity
				VendaProfissional.this.finish();

			}
		});

		btnHoje.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The three handlers share the one progress field, each storing the dialog it
				// creates there.
				progress = ProgressDialog.show(VendaProfissional.this,"Aguarde !!","Carregando a tela...",false, true); 

			    progress.setIcon(R.mipmap.ic_launcher); // seta o seu icone 
			    progress.setCancelable(false); 

			    // getBaseContext and startActivity inside run resolve to this activity's methods,
			    // since Thread has neither.
			    Thread timer = new Thread() {

		            @Override
		            public void run() {
		                try {
		                	sleep(100);

		                	// Both halves use today's date, so the label reads like "Data: D - D"
		                	// for a one-day range.
		                	VendaProfissionalHoje.dataExibida = "Data: " + formataData.formatToday()+ " - " + formataData.formatToday(); 
		                	
		                	// modoFiltro is assigned before startActivity, because onCreate reads it.
		                	// The values are 0 for today, 1 for the current month and 2 for a picked
		                	// range.
		                	VendaProfissionalHoje.modoFiltro = 0;

		                	Intent i = new Intent(getBaseContext(), VendaProfissionalHoje.class); 
			        		startActivity(i); 
		                
		                    // Dismissed after startActivity returns; the catch dismisses it too,
		                    // so an exception in the steps above does not leave it open.
		                    progress.dismiss();
		                } catch (Exception e) {
		                    progress.dismiss();
		                }
		            }
		        };
				
		        timer.start();

			}
		});

		btnMes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				progress = ProgressDialog.show(VendaProfissional.this,"Aguarde !!","Carregando a tela...",false, true); 

				progress.setIcon(R.mipmap.ic_launcher); // seta o seu icone 
				progress.setCancelable(false); 

			    Thread timer = new Thread() {

		            @Override
		            public void run() {
		                try {
		                	sleep(100);
		                	
		                	// Unlike the today label, the two halves come from different calls,
		                	// true for the left value and false for the right.
		                	VendaProfissionalHoje.dataExibida = "Data: " + mesAtual.formatMonthEdgePadded(true)+ " - " + mesAtual.formatMonthEdgePadded(false);
		                	
		                	// Same order as the today button: the label and the period type are
		                	// set first, then the screen is started.
		                	VendaProfissionalHoje.modoFiltro = 1;

		                	Intent i = new Intent(getBaseContext(), VendaProfissionalHoje.class); 
			        		startActivity(i); 
							
		                    progress.dismiss();
		                } catch (Exception e) {
		                    progress.dismiss();
		                }
		            }
		        };
				
		        timer.start();

			}
		});

		btnOutro
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						progress = ProgressDialog.show(VendaProfissional.this,"Aguarde !!","Carregando a tela...",false, true); 

					    progress.setIcon(R.mipmap.ic_launcher); // seta o seu icone 
					    progress.setCancelable(false); 

					    Thread timer = new Thread() {

				            @Override
				            public void run() {
				                try {
				                	sleep(100);
				                	
				                	// This path writes no dataExibida, so that static field keeps
				                	// the value left by any earlier choice.
				                	Intent i = new Intent(getBaseContext(), PeriodoVendaPro.class); 
					        		startActivity(i); 
									
					        		// This button sets no dataPeriodo. PeriodoVendaPro is opened
					        		// with periodoSelecionado 0, and the report type is marked as 2.
					        		PeriodoVendaPro.periodoSelecionado = 0;
									
					        		VendaProfissionalHoje.modoFiltro = 2;
									
				                    progress.dismiss();
				                } catch (Exception e) {
				                    progress.dismiss();
				                }
				            }
				        };
					    timer.start();

					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens MainActivity and finishes; the key event is then still passed to
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(this.getApplicationContext(),
					MainActivity.class);

			startActivity(i);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
