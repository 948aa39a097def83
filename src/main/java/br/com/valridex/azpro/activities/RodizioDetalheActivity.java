/*
 * Shows, in a fullscreen portrait screen, a list built by StatusListBuilder under a header with
 * MainActivity.casaDescricao and today's date. onCreate inflates the layout, binds the widgets in
 * LoadViews and fills the list once with no filter. The search button then sets pesquisar and
 * calls LoadLista again, so the upper-cased search text becomes the filter. A separate thread
 * dismisses a progress dialog after about a second, while the list itself is rebuilt on the main
 * thread. The back key and the back button both open Agenda and end this activity.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.report.RodizioDetalheAdapter;
import br.com.valridex.azpro.report.StatusListBuilder;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.model.DataUtil;
import br.com.valridex.azpro.util.DateFormatter;

import java.util.ArrayList;

public class RodizioDetalheActivity extends BaseActivity {
	private ArrayList<Object> itens = new ArrayList<Object>();
	public static TextView txtCasa;
	private TextView txtData;
	private Button btnVoltar;
	private EditText edtPesquisaRodizio;
	private ImageButton btnPesquisa;
	private ProgressDialog progress;

	/**
	 * Starts false, so the first LoadLista from onCreate passes a null filter. Once a search sets
	 * it, it stays true, and every later load reads the search box.
	 */
	private boolean pesquisar = false;
	private String parametro_pesquisa;
	DateFormatter dataAtual = new DateFormatter();

	@SuppressLint("DefaultLocale")
	private void LoadLista() {

		StatusListBuilder statusListBuilder = new StatusListBuilder(RodizioDetalheActivity.this);
		ListViewHeightAdjuster listViewHeightAdjuster = new ListViewHeightAdjuster();

		// toUpperCase uses the default locale, which the DefaultLocale suppression covers; typing
		// "ana" sends "ANA" to buildStatusList.
		parametro_pesquisa = !pesquisar ? null: edtPesquisaRodizio.getText().toString().toUpperCase();

		ArrayList<DataUtil> lista = statusListBuilder.buildStatusList(parametro_pesquisa);

		ListView listView = (ListView) findViewById(R.id.ListaRodizio);

		RodizioDetalheAdapter ra = new RodizioDetalheAdapter(this.getApplicationContext(), lista);

		listView.setAdapter(ra);

		// The adjuster works on its listView field, so the field must be assigned before
		// adjustHeight is called.
		listViewHeightAdjuster.listView = listView;
		// Re-size ListView dynamically
		listViewHeightAdjuster.adjustHeight();

	}

	private void LoadViews() {
		//Carrega as Layout
		txtCasa = (TextView) findViewById(R.id.txtCasaRO);
		txtCasa.setText(MainActivity.casaDescricao);

		txtData = (TextView) findViewById(R.id.txtDataRO);
		txtData.setText("Data: " + dataAtual.formatToday());

		edtPesquisaRodizio = (EditText) findViewById(R.id.edtPesquisaRO);
		
		btnVoltar = (Button) findViewById(R.id.btnVoltarRO);

		btnPesquisa = (ImageButton) findViewById(R.id.botaoPesquisa);
	}

	@SuppressLint({ "NewApi", "NewApi", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//Activity fullscreen
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		// The layout must be set before LoadViews, as every findViewById looks in it.
		setContentView(R.layout.rodizio);
		
		if (android.os.Build.VERSION.SDK_INT > 9) {
		      // permitAll turns off every StrictMode thread check, so disk or network access on
		      // the main thread is not flagged.
		      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		      StrictMode.setThreadPolicy(policy);
		    }

		LoadViews();

		LoadLista();

		btnPesquisa.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				//Utilizado para mostrar processo
				progress = ProgressDialog.show(RodizioDetalheActivity.this,"Aguarde !!","Filtrando as informações...",false, true); 

			    progress.setIcon(R.mipmap.ic_launcher); // seta o seu icone 
			    // Overrides the cancelable true passed to show, so the user cannot close the
			    // dialog.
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

				// Set before LoadLista so that call reads the search box instead of passing null.
				pesquisar = true;

				LoadLista();
			}
		});
		
		btnVoltar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent i = new Intent(RodizioDetalheActivity.this.getApplicationContext(), Agenda.class);
	                
					// Fechar a Activity
					RodizioDetalheActivity.this.finish();
					
					//Abre a Activity
			        startActivity(i); 
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens Agenda and finishes this screen; the event still goes on to super.onKeyDown
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent i = new Intent(this.getApplicationContext(), Agenda.class);

			startActivity(i);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
