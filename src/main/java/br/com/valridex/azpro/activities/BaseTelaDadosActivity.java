/*
 * Base activity giving subclasses a loaded flag that starts false.
 */
package br.com.valridex.azpro.activities;

public class BaseTelaDadosActivity extends BaseActivity {

	protected Boolean loaded = false;
	private int counter = 0;
}
