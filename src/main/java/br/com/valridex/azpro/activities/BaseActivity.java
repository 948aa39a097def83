package br.com.valridex.azpro.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import br.com.valridex.azpro.util.AboutDialog;
import br.com.valridex.azpro.util.DialogHelper;

/**
* Super classe composta de métodos comuns a várias classes derivadas
*/


//Parcelable permite que essa classe possa ser uma classe Canal de dados
	public class BaseActivity extends Activity implements Parcelable 
	{
	
	protected static BaseActivity instancia;
	
	//Necessário para o 'Parcelable'
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator()
	{
	
	//Devolve a instancia guardada
	@Override
	public BaseActivity createFromParcel(Parcel source)
	{
		// Returns the stored static instance. Nothing is read from the parcel, and writeToParcel
		// leaves it empty.
		return instancia;
	}
	
	@Override
	public BaseActivity[] newArray(int size)
	{
		// Returns null rather than an array of the requested size.
		return null;
	}
	};
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	//parâmetros de saída para este objeto 'parcelable' atual
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
	
	}
	//region COMUM
	
	//ATUALIZAÇÃO UI
	//Exibe objeto de progresso
	protected ProgressDialog dialogo = null;
	//indica se o objeto está sendo carregado no momento
	protected Boolean carregando = false;
	
	public Boolean getCarregando()
	{
		return carregando;
	}
	
	/**
	 * Each true call builds a new dialog and replaces the reference, so a later false dismisses
	 * only the most recent one.
	 */
	protected synchronized void mostrarCarregando(Boolean valor)
		{
			if(valor)
			{
				this.dialogo = new ProgressDialog(this);
				this.dialogo.setTitle("Aguarde!!");
				this.dialogo.setMessage("Carregando/Atualizando...");
				this.dialogo.show();
			}
			else
			{
				if(this.dialogo != null)
					this.dialogo.dismiss();
			}
	}
		

	//Mostra janela de sucesso
	public void exibirSucesso(String mensagem){
		
		// Hides any loading dialog first. The Boolean passed to DialogHelper is the only
		// difference from exibirErro.
		this.mostrarCarregando(Boolean.valueOf(false));
		DialogHelper.showOkDialog(this, mensagem, 0, Boolean.valueOf(true));
	}
	
	//Mosta janela de erro
	public void exibirErro(String mensagem){
		
		this.mostrarCarregando(Boolean.valueOf(false));
		DialogHelper.showOkDialog(this,mensagem, 0, Boolean.valueOf(false));
	}
	//endregion
	
	
	public void onPosicao(int group, int child)
	{
		
	}
	
	//Resposta de um diálogo do DialogHelper; as telas que precisam sobrescrevem
	public void onDialogResult(int requestCode, int result)
	{
		
	}
	
	//Indica se o OK de um diálogo de sucesso pode fechar a tela
	public boolean canFinish()
	{
		return true;
	}
	

	public boolean onCreateOptionsMenu(Menu menu){
	getMenuInflater().inflate(R.menu.menu, menu);
	return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event){
		
		// BACK only finishes this activity and is consumed. Other keys go to the default handling.
		if(keyCoder==KeyEvent.KEYCODE_BACK){		
			finish();
			return true;
		}
		
		return super.onKeyDown(keyCoder, event);	
		
	}
	
	public boolean onOptionsItemSelected(MenuItem item)	{
		
		  switch (item.getItemId()){
		  
		  //Abre as configurações
		  case R.id.menuConfig:
		   Intent activity = new Intent(getBaseContext(), Configuracoes.class);
		   startActivity(activity);
		     break;
		  //Menu sobre
		  case R.id.menusobre:
		   
			  AboutDialog.showAboutDialog(this);
		 break;
		  //Opção sair
		  case R.id.menusair:
			  	// Sends the task to the background without finishing any activity.
			  	this.moveTaskToBack(true); 
		  break;
		  default:
		   break;
		  }
		  
		  // Reports every item as handled, including ones not matched above.
		  return true;
		 }
 }
