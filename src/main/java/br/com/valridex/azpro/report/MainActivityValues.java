/*
 * Holds static copies of MainActivity's six connection settings (id, address, port, description,
 * login and password) for other code to read.
 */
package br.com.valridex.azpro.report;

import br.com.valridex.azpro.activities.MainActivity;

public class MainActivityValues {

	public static long casaId;
	public static String casaIp;
	public static int casaPorta;
	public static String casaDescricao;
	public static String casaLogin;
	public static String casaSenha;

	/**
	 * Both methods copy the same six fields. The copies are snapshots, so a later change in
	 * MainActivity shows here only after another call.
	 */
	public void copyMainActivityValues() {
		casaId = MainActivity.casaId;
		casaIp = MainActivity.casaIp;
		casaPorta = MainActivity.casaPorta;
		casaDescricao = MainActivity.casaDescricao;
		casaLogin = MainActivity.casaLogin;
		casaSenha = MainActivity.casaSenha;
	}

	public void refreshMainActivityValues() {
		casaId = MainActivity.casaId;
		casaIp = MainActivity.casaIp;
		casaPorta = MainActivity.casaPorta;
		casaDescricao = MainActivity.casaDescricao;
		casaLogin = MainActivity.casaLogin;
		casaSenha = MainActivity.casaSenha;
	}
}
