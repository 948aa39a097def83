/*
 * Keeps one Casa in a static field shared by every caller in the process; getActive returns null
 * until setActive is first called.
 */
package br.com.valridex.azpro.util;

import br.com.valridex.azpro.model.Casa;

public class ActiveServerHolder {
	
	private static Casa active;
	
	public static Casa getActive() {
		return active;
	}
	
	public static void setActive(Casa c) {
		active = c;
	}

}
