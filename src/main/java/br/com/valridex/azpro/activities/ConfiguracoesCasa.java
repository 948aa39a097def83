/*
 * Shows one stored house, chosen by the "id" extra, and offers to test its server connection, edit
 * it or delete it. On creation it also copies the first record returned by the App database into
 * MainActivity's static connection fields and passes them on through MainActivityValues. When no
 * record exists it hides the test and delete buttons. The record itself is reloaded by id in
 * onResume, which runs after onCreate has stored casaId. Deletion goes through a confirmation
 * dialog whose answer comes back in onDialogResult with request id 1.
 */
package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import br.com.valridex.azpro.model.Casa;
import br.com.valridex.azpro.report.MainActivityValues;
import br.com.valridex.azpro.report.ServerConnection;
import br.com.valridex.azpro.util.DialogHelper;
import br.com.valridex.azpro.util.ServerDatabaseHelper;

import java.io.IOException;
import java.util.List;

public class ConfiguracoesCasa extends BaseActivity {

	private int casaId;
	private Casa casa;

	private ProgressDialog progressDialog;

	private Button backButton;

	private TextView casaText;

	private TextView loginText;

	private Button testButton;

	private Button editButton;

	private Button deleteButton;

	/**
	 * Takes index 0 of findAll() as the current house, whatever id this screen was opened with.
	 * The local casa here shadows the field that loadCasa fills.
	 */
	private void showFirstCasa(){

		App app = ((App)getApplicationContext()); 

		List<Casa> lista = ((App)getApplicationContext()).getDatabase().findAll();

		if (lista.size()>0)
		{
			Casa casa = lista.get(0);
			MainActivity.casaId = casa.getId();
			MainActivity.casaIp = casa.getIp();
			MainActivity.casaPorta = casa.getPorta();
			MainActivity.casaDescricao = casa.getDescricao();
			MainActivity.casaLogin = casa.getLogin();
			MainActivity.casaSenha = casa.getSenha();
			new MainActivityValues().copyMainActivityValues();

			testButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
		}
		else
		{	
			testButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
			// With an empty table the edit button is relabelled "Novo", but its click handler
			// still sends this screen's casaId to the editor.
			editButton.setText("Novo");
		}
	}

	private void loadCasa() {

		// Looks up the record by the id taken from the intent; the description and login labels
		// are refreshed on every resume.
		casa = ServerDatabaseHelper.getInstance(this).findById(casaId);
		casaText.setText("Casa: " + casa.getDescricao());
		loginText.setText("Login: " + casa.getLogin());
	}

	@Override
	public void onDialogResult(int requestId, int result) {
		// Only request 1 (the delete confirmation) with result 1 deletes; any other pair is
		// ignored and the screen stays open.
		if(requestId == 1 && result == 1) {
			ServerDatabaseHelper.getInstance(this).delete(casa);
			finish();
		}    	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.configuracoes_casa);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		bindViews();
		// Runs before casaId is read, so it does not depend on the id passed in.
		showFirstCasa();


		Bundle extras = getIntent().getExtras();
		// Requires the launching intent to carry extras; a missing "id" key reads as 0.
		casaId = extras.getInt("id");



		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),Configuracoes.class);
				startActivity(intent);
				finish();
			}
		});

		testButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				mostrarCarregando(true);
				// The server request runs on a separate worker thread, so the UI thread is not
				// blocked while waiting for the reply.
				new Thread(new Runnable() {
					@Override
					@SuppressLint("DefaultLocale")
					public void run() {

						ServerConnection serverConnection = new ServerConnection(ConfiguracoesCasa.this);
						try {

							String conectou 	= serverConnection.request(casa,"TestaConexao");

							// Only the exact reply "<Ok>" counts as success. Any other reply shows
							// no dialog of its own; the loading indicator is hidden either way.
							if (conectou.equals("<Ok>"))
							{

								DialogHelper.showOkDialog(ConfiguracoesCasa.this,"conexão estabelecida com sucesso.",0, false);
								mostrarCarregando(false);

								serverConnection.close();
							}
							else {
								mostrarCarregando(false);
							}
						} catch (IOException e) {

							e.printStackTrace();
							// An IOException from the request shows the connection-problem message
							// instead of the success dialog.
							DialogHelper.showOkDialog(ConfiguracoesCasa.this,getString(R.string.msg_problemaconexao),0,false);
						}

					}

				}).start();
			}
		});

		editButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				progressDialog = ProgressDialog.show(ConfiguracoesCasa.this, "Aguarde !!", "Carregando a tela...", false, true);
				progressDialog.setIcon(R.mipmap.ic_launcher);
				progressDialog.setCancelable(false);

				new Thread() {
					@Override
					public void run() {

						try {

							// Waits 100 ms before launching the editor with this screen's casaId.
							// The dialog is dismissed only after startActivity and finish have
							// been called, or on any exception.
							Thread.sleep(100);

							Bundle params = new Bundle();
							params.putInt("id", casaId);
							Intent intent = new Intent(getBaseContext(),ConfiguracoesEditar.class);
							intent.putExtras(params);
							startActivity(intent);
							finish();
							progressDialog.dismiss();

						} catch (Exception e) {
							progressDialog.dismiss();
						}
					}
				}.start();
			}
		});

		deleteButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request id 1 ties the confirmation's answer to the delete branch in
				// onDialogResult.
				DialogHelper.showConfirmDialog(ConfiguracoesCasa.this, "Deseja excluir essa casa?", 1);
			}
		});
	}

	private void bindViews() {

		backButton = (Button) findViewById(R.id.botaoVoltar);
		casaText = (TextView) findViewById(R.id.textoCasa);
		loginText = (TextView) findViewById(R.id.textoLogin);
		testButton = (Button) findViewById(R.id.botaoTestar);
		editButton = (Button) findViewById(R.id.botaoEditar);
		deleteButton = (Button) findViewById(R.id.botaoExcluir);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent voltar = new Intent(getApplicationContext(),Configuracoes.class);	
			startActivity(voltar);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCasa();
	}

}
