package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.MainActivity;

/**
 * Holds a static snapshot of six MainActivity fields. Later changes there are seen only after one
 * of these methods runs again.
 */
public class MainActivityValues {

	public static long idUsuario;
	public static String nomeUsuario;
	public static int idLoja;
	public static String tokenAcesso;
	public static String urlServidor;
	public static String versaoApp;

	public void copyMainActivityValues() {
		idUsuario = MainActivity.casaId;
		nomeUsuario = MainActivity.casaIp;
		idLoja = MainActivity.casaPorta;
		tokenAcesso = MainActivity.casaDescricao;
		urlServidor = MainActivity.casaLogin;
		versaoApp = MainActivity.casaSenha;
	}

	/**
	 * Performs the same six assignments as copyMainActivityValues.
	 */
	public void refreshMainActivityValues() {
		idUsuario = MainActivity.casaId;
		nomeUsuario = MainActivity.casaIp;
		idLoja = MainActivity.casaPorta;
		tokenAcesso = MainActivity.casaDescricao;
		urlServidor = MainActivity.casaLogin;
		versaoApp = MainActivity.casaSenha;
	}
}
