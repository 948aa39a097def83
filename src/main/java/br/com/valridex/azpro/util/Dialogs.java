/*
 * Shows a modal message with a title and one OK button; its null listener means tapping it only
 * closes the dialog.
 */
package br.com.valridex.azpro.util;

import android.app.Activity;
import android.app.AlertDialog;

public class Dialogs {
	
	public static void showMessageDialog(String title, String pMessage, Activity a) {
		AlertDialog.Builder diologo = new AlertDialog.Builder(a);
		diologo.setTitle(title);
		diologo.setMessage(pMessage);
		diologo.setNeutralButton("OK", null);
		diologo.show();
	}
}
