/*
 * Edits or creates a house record: an "id" extra of 0 starts a blank Casa, and any other id loads
 * that record into the form. Saving trims and validates the fields, copies them into the shared
 * casa field, then runs the TestarConexao task against the server. Only an exact "<Ok>" reply
 * leads to persistCasa, which inserts or updates and then goes to MainActivity. Validation errors
 * show a dialog whose request id names the faulty field, and onDialogResult moves focus there.
 */
package br.com.valridex.azpro.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import br.com.valridex.azpro.model.Casa;
import br.com.valridex.azpro.report.ServerConnection;
import br.com.valridex.azpro.util.DialogHelper;
import br.com.valridex.azpro.util.ServerDatabaseHelper;

import java.io.IOException;

public class ConfiguracoesEditar extends BaseActivity {

     private Handler handler = new Handler();
 
    private Button backButton;
    private Button saveButton;
    
    private EditText descricaoEdit;
    public static EditText loginEdit;
    public static EditText senhaEdit;
    private EditText ipEdit;
    private EditText portaEdit;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag hides the status bar; clearing FLAG_FORCE_NOT_FULLSCREEN keeps that
        // flag from being overridden.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.configuracoes_editar);
		
		bindViews();
        
	    Bundle extras = getIntent().getExtras();

		int id = extras.getInt("id");
        
		if (id==0)
		{
			// Id 0 marks the record as new; persistCasa later uses the same check to choose insert
			// over update.
			casa = new Casa();
			casa.setId(0);
		}
		else
		{
			this.casa = ServerDatabaseHelper.getInstance(this).findById(extras.getInt("id"));
	        descricaoEdit.setText(casa.getDescricao());
	        loginEdit.setText(casa.getLogin());
	        senhaEdit.setText(casa.getSenha());
	        ipEdit.setText(casa.getIp());
	        portaEdit.setText("" + casa.getPorta());
		}
        
        backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
	            Intent intent = new Intent(getApplicationContext(),Configuracoes.class);
				startActivity(intent);
				finish();				
			}
		});
        
        saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				saveCasa();				
			}
		});
        
        
    }
    
    /**
     * Shared by onCreate, saveCasa, TestarConexao and persistCasa. It holds the form values only
     * after saveCasa has copied them in.
     */
    private Casa casa;
    
    /**
     * Runs the connection test off the UI thread. onPreExecute and onPostExecute show and hide the
     * loading indicator on the UI thread, and doInBackground stores the server's reply in
     * conectou.
     */
    public class TestarConexao extends AsyncTask<Void, Void, Void>
    {
    	String conectou = "";
    	
    	@Override
    	protected void onPreExecute() 
    	{
    		//Antes executa a configuração inicial da UI Thread
    		mostrarCarregando(true);
    	}
    	
		@Override
		protected Void doInBackground(Void... params) 
		{
			ServerConnection serverConnection = new ServerConnection(ConfiguracoesEditar.this);
			try {
				serverConnection.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			// The reply is kept for onPostExecute; the request uses the casa already filled by
			// saveCasa.
			conectou = serverConnection.request(casa,"TestaConexao");
						
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			mostrarCarregando(false);	
			// Any reply other than "<Ok>" leaves the form open with nothing saved and no message.
			if (conectou.equals("<Ok>"))	{
				persistCasa();
			} 
		}
    	
    }
    
    /**
     * Writes the trimmed values back into the fields, then checks description, login, IP and port
     * in that order and reports only the first empty one; the password may be empty. The field
     * number passed to showOkDialog becomes the request id that onDialogResult maps back to an
     * EditText.
     */
    private boolean validateFields() {
    	descricaoEdit.setText(descricaoEdit.getText().toString().trim());
    	loginEdit.setText(loginEdit.getText().toString().trim());
    	senhaEdit.setText(senhaEdit.getText().toString().trim());
    	ipEdit.setText(ipEdit.getText().toString().trim());
    	portaEdit.setText(portaEdit.getText().toString().trim());
    	
    	String msg;
    	int field;
    	
    	if(descricaoEdit.getText().toString().equals("")) {
    		msg = getString(R.string.msg_preenchacampo) + " Casa";
    		field = 0;
    	}
    	else if(loginEdit.getText().toString().equals("")) {
    		msg = getString(R.string.msg_preenchacampo) + " Login";
    		field = 1;
    	}
    	else if(ipEdit.getText().toString().equals("")) {
    		msg = getString(R.string.msg_preenchacampo) + " Ip";
    		field = 3;
    	}
    	else if(portaEdit.getText().toString().equals("")) 
    	{
    		msg = getString(R.string.msg_preenchacampo) + " Porta";
    		field = 4;
    	}
    	else 
    	{    		
    		// The port must parse and lie in 1..65535. "70000" parses but fails the range, "abc"
    		// fails parseInt, and both land in the catch with the valid-port message and field 4.
    		try {
    			int porta = Integer.parseInt(portaEdit.getText().toString().trim());
    			
    			if(porta <=0 || porta > 65535) {
        			throw new Exception();
        		}
    		} catch(Exception e) {
    			msg = getString(R.string.msg_informeportavalida);
    			field = 4;
    			DialogHelper.showOkDialog(this, msg, field, false);
    			return false;
    		}
    		
    		return true;
    	}
    	
    	DialogHelper.showOkDialog(this, msg, field, false);
    	
		return false;
    }
    
	private void saveCasa() {
    	
    	// The port is parsed again here; validateFields has already checked that it is a valid int
    	// in range.
    	if(validateFields()) {
	        casa.setDescricao(descricaoEdit.getText().toString().trim());
	        casa.setLogin(loginEdit.getText().toString().trim());
	        casa.setSenha(senhaEdit.getText().toString().trim());
	        casa.setIp(ipEdit.getText().toString().trim());
	        casa.setPorta(Integer.parseInt(portaEdit.getText().toString().trim()));
    	
	        // Nothing is stored yet; the record is written only if the connection test replies
	        // "<Ok>".
	        new TestarConexao().execute();
    	}
    }
    
    @Override
    public void onDialogResult(int requestId, int result) {    
    	EditText focus = null;
    	
    	switch (requestId) {
			case 0:
				focus = descricaoEdit;
				break;
			case 1:
				focus = loginEdit;
				break;			
			case 2:
				focus = senhaEdit;
				break;
			case 3:
				focus = ipEdit;
				break;
			case 4:
				// Field 4 also clears the port, so a rejected value has to be typed again.
				portaEdit.setText("");
				focus = portaEdit;
				break;
		}
    	
    	if(focus != null) {
    		focus.requestFocus();
    	}    	
    }
    
    private void persistCasa() {
        // Id 0 means a new record from the add path, so it is inserted; any other id updates the
        // existing row.
        if(casa.getId() == 0) {
		   	ServerDatabaseHelper.getInstance(this).insert(casa);
    	} else {
    		ServerDatabaseHelper.getInstance(this).update(casa);
    	}
		
		// The toast and navigation run on the UI thread. After saving, the user goes to
		// MainActivity rather than back to the list.
		runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(
					ConfiguracoesEditar.this, 
					casa.getId() == 0 ? "Cadastro inserido!" : "Cadastro alterado!", 
					Toast.LENGTH_SHORT
                ).show();

				Intent intent = new Intent(getBaseContext(),MainActivity.class);
				startActivity(intent);
				finish();
            }
        });
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.configuracoes_editar, menu);
        return true;
    }
    
  
    private void bindViews() {
    	backButton = (Button) findViewById(R.id.botaoVoltar);
    	saveButton = (Button) findViewById(R.id.botaoSalvar);
    	descricaoEdit = (EditText) findViewById(R.id.editDescricao);    	
    	loginEdit = (EditText) findViewById(R.id.editLogin);
    	senhaEdit = (EditText) findViewById(R.id.editSenha);
    	ipEdit = (EditText) findViewById(R.id.editIp);
    	portaEdit = (EditText) findViewById(R.id.editPorta);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			Intent voltar = new Intent(getApplicationContext(),Configuracoes.class);	
			startActivity(voltar);
			finish();			
		}

		return super.onKeyDown(keyCode, event);
	}
}
