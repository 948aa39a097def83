package br.com.valridex.azpro.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import br.com.valridex.azpro.model.SaleEntry;
import br.com.valridex.azpro.report.ListViewHeightAdjuster;
import br.com.valridex.azpro.report.SalesTotalsBuilder;
import br.com.valridex.azpro.report.VendaProfGeralAdapter;
import br.com.valridex.azpro.util.DataUtils;
import br.com.valridex.azpro.util.DateFormatter;
import br.com.valridex.azpro.util.MonthBoundary;
import br.com.valridex.azpro.util.MonthRangeFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class VendaProfissionalHoje extends BaseActivity
{
	/**
	 * Static view reference, reassigned by initViews on every onCreate.
	 */
	public static TextView textoData;
	public static String dataExibida;
	
	//Vendas por profissional de hoje - controla qual linha selecionada da lista de vendas por profissional
	public static String tipoVenda;
	
	/** 
	 *
	 * Indica qual o modo de filtro aplicado, se por Hoje, Mes ou Periodo
	 * - Hoje (valor zero)
	 * - Mes (valor um)
	 * - Periodo (valor dois)
	 *
	 * 
	 * */
	public static int modoFiltro;
	
	/**
	 * Define se a chamada foi acionada por Hoje, Mes ou Periodo
	 **/
	protected static String origemFiltro;
	
	//Vendas por profissional de periodo / mes - controla qual linha selecionada da lista de vendas por profissional
	public static String dataInicio; 
	public static String dataFim;
	public static boolean datasNovas;
	
	//Formato das datas
	public static DateFormatter dataHoje = new DateFormatter(); //Pega a data atual	    
	public static MonthRangeFormatter dataPeriodo = new MonthRangeFormatter();
    private static SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Evaluated when the class loads; carregarHoje sets dataHojeTexto again to the current day.
     */
    private static Date dataAgora = Calendar.getInstance().getTime();
    public static String dataHojeTexto = formatoData.format(dataAgora);  
	
	private Button botaoVoltar;
	private Button botaoHoje;
	private Button botaoMes;
	private Button botaoOutro;
	
	private TextView textoCasa;
	private ProgressDialog progresso;
	MonthBoundary registroHelper = new MonthBoundary();	
	   
	/**
	 * Seleciona uma venda na lista Geral e indica o tipo da venda a ser vista/selecionada
	 **/
	private void selecionarVenda(ListViewHeightAdjuster adjuster, int position){
		
		SaleEntry selecionado = (SaleEntry) adjuster.listView.getItemAtPosition(position);
		String res = selecionado.getTipoVenda().trim();
		// lastIndexOf("") equals the string length, so this keeps everything after the first dot
		// up to the end. With no dot, indexOf gives -1 and the whole trimmed text is kept.
		tipoVenda = res.substring(res.indexOf(".") + 1, res.lastIndexOf(""));
		VendaProfissionalDetalheGeral.profissional = tipoVenda.trim();
	
	}
	
	private void initViews(){

		//Nome da casa
		textoCasa = (TextView)findViewById(R.id.textoCasaVP);
		// casaDescricao is read from MainActivity's static field at creation time.
		textoCasa.setText(MainActivity.casaDescricao);
        
		textoData = (TextView)findViewById(R.id.textoDataVP);
		textoData.setText(dataExibida);
				
		botaoVoltar = (Button) findViewById(R.id.botaoVoltarVP);
		botaoHoje = (Button) findViewById(R.id.botaoHojeVP);
		botaoMes = (Button) findViewById(R.id.botaoMesVP);
		botaoOutro = (Button) findViewById(R.id.botaoOutroVP);
	}
	
	//Abre detalhe de vendas por profissional - hoje ou periodo
	private void abrirDetalhe(String origem)
	{
		String tipo;
		// Maps the three group labels to the type keys used by the detail screen. Any other text,
		// such as a professional's name, is left unchanged.
		if (VendaProfissionalDetalheGeral.profissional.equals("Vendas de Produtos")){
			
			tipo = "VendaProduto";
			VendaProfissionalDetalheGeral.profissional = tipo.trim();
			
		}else if (VendaProfissionalDetalheGeral.profissional.equals("Vendas de Servi\u00E7os")){
			
			tipo = "VendaServico";
			VendaProfissionalDetalheGeral.profissional = tipo.trim();
			
		}else if (VendaProfissionalDetalheGeral.profissional.equals("Uso Interno de Produtos")){
			
			tipo = "UsoInternoProduto";
			VendaProfissionalDetalheGeral.profissional = tipo.trim();
		}
	   	
		//Define a origem do filtro
		origemFiltro = origem;
		
	  
	   progresso = ProgressDialog.show(VendaProfissionalHoje.this, "Aguarde !!",
	                              "Carregando a tela...", false,true);
	   progresso.setIcon(R.mipmap.ic_launcher);
	   progresso.setCancelable(false);
	   // The screen switch runs on a background thread after a 100 ms pause. The dialog is
	   // dismissed both after the switch and on any exception, so it is not left showing.
	   new Thread() {
		     public void run() {
		    
			     try{
				    	      Thread.sleep(100);
				        	  //Chama a tela
					    	  Intent activity = new Intent(getBaseContext(),VendaProfissionalDetalheGeral.class);
							  startActivity(activity);
						      finish(); 							  
						      progresso.dismiss();
				       }catch(Exception ex){progresso.dismiss();}
				      }
				      }.start();			  
		
	}
	 
	/**
	 * Rewrites dataInicio and dataFim in place, swapping day and month, once per range entered:
	 * PeriodoVendaPro sets datasNovas, and a later call on the same range changes nothing.
	 */
	private void prepararDatas(){
		if (!datasNovas)
			return;
		datasNovas = false;
		
		//Formata as datas para Ingles
		String anoinicial = dataInicio.substring(dataInicio.length() - 4);
		int inicialposicao1 = dataInicio.indexOf("/");
		int inicialposicao2 = dataInicio.lastIndexOf("/");
		
		String mesinicial = dataInicio.substring(inicialposicao1 + 1,inicialposicao2);
		// The day is taken as the first two characters, so it must be zero-padded. The month is
		// whatever lies between the two slashes, and the year is the last four characters.
		String diainicial = dataInicio.substring(0, 2);
		
		String anofinal = dataFim.substring(dataFim.length() - 4);
		int finalposicao1 = dataFim.indexOf("/");
		int finalposicao2 = dataFim.lastIndexOf("/");
		
		String mesfinal = dataFim.substring(finalposicao1 + 1,finalposicao2);
		String diafinal = dataFim.substring(0, 2);
		
		//Atualiza com as datas nova
		dataInicio = mesinicial + "/" + diainicial + "/" + anoinicial;
		dataFim = mesfinal + "/" + diafinal + "/" + anofinal;
		
		Log.i("AZPro", "Depois " + dataInicio + " final " + dataFim);
		
		// Both strings are already month-first here, so DataUtils.parseDate receives MM/dd/yyyy.
		VendaProfissionalDetalheGeral.dataInicioDt = DataUtils.parseDate(dataInicio);
		VendaProfissionalDetalheGeral.dataFimDt = DataUtils.parseDate(dataFim);
				
		Log.i("AZPro", "Depois de Depois " + dataInicio + " final " + dataFim);
		
	}
	
	//Carrega tela no modo Hoje
	private void carregarHoje(){
		
		//Verifica se existe o texto, se não existir continua com a atual
		if (!textoData.getText().toString().equals ( "Data: " + dataHoje.formatToday() + " - " + dataHoje.formatToday()))  
			textoData.setText("Data: " + dataHoje.formatToday() + " - " + dataHoje.formatToday());
		
		SalesTotalsBuilder lista = new SalesTotalsBuilder(VendaProfissionalHoje.this);
		
		ListViewHeightAdjuster adjuster = new ListViewHeightAdjuster();
		dataHojeTexto = formatoData.format(Calendar.getInstance().getTime());
		ArrayList<SaleEntry> teste = lista.buildSalesTotals(dataHojeTexto,dataHojeTexto);
			
		adjuster.listView = (ListView) findViewById(R.id.ListViewGeralVP); //Referencia o ListView
		VendaProfGeralAdapter adapter = new VendaProfGeralAdapter(this, teste);
		
		adjuster.listView.setAdapter(adapter);   
		adjuster.adjustHeight();	
		
		// Listener para o evento de clique nos itens da ListView
		adjuster.listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				
				// Today mode gives the detail screen the same date as start and end. The month and
				// range modes do not set these fields here.
				VendaProfissionalDetalheGeral.dataInicio = dataHojeTexto;
				VendaProfissionalDetalheGeral.dataFim = dataHojeTexto;
				
				//Chama o evento
				selecionarVenda(adjuster, position);
				//Abre detalhe
				abrirDetalhe("pordia");
			}
		});
	}
	
	//Carrega tela no modo periodo definido pelo usuário
	private void carregarEntreDatas(){
		
		prepararDatas();
		SalesTotalsBuilder periodo = new SalesTotalsBuilder(VendaProfissionalHoje.this);
		ListViewHeightAdjuster adjuster = new ListViewHeightAdjuster();
		ArrayList<SaleEntry> periodos = periodo.buildSalesTotals(dataInicio, dataFim);
		
		adjuster.listView = (ListView) findViewById(R.id.ListViewGeralVP); //Referencia o ListView
		VendaProfGeralAdapter adapterPeriodo = new VendaProfGeralAdapter(this, periodos);
		
		//Configura o ListView
		adjuster.listView.setAdapter(adapterPeriodo);
		adjuster.adjustHeight();	
		
		// Listener para o evento de clique nos itens da ListView
		adjuster.listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				//Chama o evento
				selecionarVenda(adjuster, position);
				//Abre detalhe
				abrirDetalhe("entredatas");
			}
		});
	}
	
	
	/**
	 * 0 loads today, 1 the current month and 2 the stored range. Any other value loads nothing.
	 */
	public void selecionarModo(int valorSelecionado)
	{
		switch(valorSelecionado)
		{
		case 0:    
			
			carregarHoje();
			
			break;
			
		case 1:   
			
			carregarMes();
			
		break;
		
		case 2: 
			
			//Valor em Periodo selecionado
			carregarEntreDatas();
			
		break;
			}
	}
		
	//Carrega tela por mes - atual
	public void carregarMes(){
		
		// The same month-edge strings feed both the label and the query, so the shown range
		// matches the data.
		if (!textoData.getText().toString().equals ( "Data: " + dataPeriodo.formatMonthEdgePadded(true) + " - " + dataPeriodo.formatMonthEdgePadded(false)))
			  textoData.setText("Data: " + dataPeriodo.formatMonthEdgePadded(true) + " - " + dataPeriodo.formatMonthEdgePadded(false));
		
		SalesTotalsBuilder periodo = new SalesTotalsBuilder(VendaProfissionalHoje.this);
		ListViewHeightAdjuster adjuster = new ListViewHeightAdjuster();
		 ArrayList<SaleEntry> periodos = periodo.buildSalesTotals(dataPeriodo.formatMonthEdgePadded(true),dataPeriodo.formatMonthEdgePadded(false));
		  
		 adjuster.listView = (ListView) findViewById(R.id.ListViewGeralVP); //Referencia o ListView
		 VendaProfGeralAdapter adapterPeriodo = new VendaProfGeralAdapter(this, periodos);
		  
		 adjuster.listView.setAdapter(adapterPeriodo);	   
	     adjuster.adjustHeight();
		// Listener para o evento de clique nos itens da ListView
		 adjuster.listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
		 @Override
		  public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				//Chama o evento
			selecionarVenda(adjuster, position);
				//Abre detalhe
			abrirDetalhe("pormes");
		   }
		  });
				
	}
	
	//Define a tela
	@Override
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
	    //Tornar Full-Screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	 
	   //Definir no modo Retrato
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);      	
	   
		setContentView(R.layout.venda_profissional_hoje); 
				
		 // Relaxes the thread policy on API levels above 9. The list loading started by
		 // selecionarModo runs on the UI thread.
		 if (android.os.Build.VERSION.SDK_INT > 9)
	     {
	      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
	     }
		
		
		//Inicia as variaveis
		initViews();
				
		//Verifica qual o modo de filtro selecionado
		selecionarModo(modoFiltro);
		
		
		//-----------------------------------------------------------------------------
		//Eventos das teclas
		
	//Botao voltar
		
		botaoVoltar.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				//Volta para Vendas pro Profissional
				Intent activity = new Intent(getApplicationContext(), VendaProfissional.class);
				startActivity(activity);
				finish();		
			}			
		});
		
//Botao Hoje	 
	
		  botaoHoje.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
				
					 progresso = ProgressDialog.show(VendaProfissionalHoje.this, "Aguarde !!",
                             "Carregando a tela...", false,true);
			       progresso.setIcon(R.mipmap.ic_launcher);
                  	progresso.setCancelable(false);
                
					carregarHoje();
					textoData.setText("Data: " + dataHoje.formatToday() + " - " + dataHoje.formatToday());	   
					modoFiltro = 0;
					
					    new Thread() {
					    	  public void run() {
				              try{
					    	      Thread.sleep(100);
							      modoFiltro = 0;
							      progresso.dismiss();
							  
							 		      
							      } catch (Exception e) {progresso.dismiss();}
							      }
					  }.start();
				}			
			});
	
	//Botão Mes
		  
		  botaoMes.setOnClickListener(new View.OnClickListener(){
			  
			
				@Override
				public void onClick(View v) {
					
					progresso = ProgressDialog.show(VendaProfissionalHoje.this, "Aguarde !!",
                                 "Carregando a tela...", false,true);
	                progresso.setIcon(R.mipmap.ic_launcher);
					progresso.setCancelable(false);
                
					carregarMes();
					textoData.setText("Data: " + dataPeriodo.formatMonthEdgePadded(true) + " - " + dataPeriodo.formatMonthEdgePadded(false));
				   
					new Thread() {
						  public void run() {
							  
				              try{
					    	      Thread.sleep(100);
						      // In month mode, modoFiltro becomes 1 only after the pause, on the
						      // background thread.
						      modoFiltro = 1;
						      progresso.dismiss();
						      
							} catch (Exception e) {progresso.dismiss();	}
						}
					
				}.start();
					
				}
				
		  });
		  
		  
//Botao Outro - Entre Datas
		  
		  botaoOutro.setOnClickListener(new View.OnClickListener(){
			  
				@Override
				public void onClick(View v) {
					
					progresso = ProgressDialog.show(VendaProfissionalHoje.this, "Aguarde !!",
	                                  "Carregando a tela...", false,true);
					progresso.setIcon(R.mipmap.ic_launcher);
		            progresso.setCancelable(false);
						
						    new Thread() {
						    	  public void run() {
					              try{
						    	      Thread.sleep(100);
								      Intent activity = new Intent(getBaseContext(),PeriodoVendaPro.class);
								      startActivity(activity);
								      // Setting modoFiltro to 2 makes the next creation of this
								      // screen call carregarEntreDatas.
								      PeriodoVendaPro.periodoSelecionado= 0;
						
									  //Seta que está no modo Entre Datas
							 		      modoFiltro = 2;
							 		      progresso.dismiss();
							  
							 		     //Finaliza o activity
							 		     finish();							  
									        
								      } catch (Exception e) {progresso.dismiss();}
								    }
						  }.start();
				
				}		  
		  });
		  		
		  
		  //-----------------------------------------------------------------------------			
			
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	
		// Se for o botão BACK
		if(keyCode==KeyEvent.KEYCODE_BACK) {
		
			Intent activity = new Intent(getApplicationContext(), VendaProfissional.class);
			startActivity(activity);
		
			//Fecha activity
			finish();
		}
		// BaseActivity.onKeyDown also finishes on BACK and returns true, so the key is consumed.
		return super.onKeyDown(keyCode, event);
		}

	}
