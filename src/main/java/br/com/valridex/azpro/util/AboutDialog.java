/*
 * Shows a modal about box: it reads the installed version name from the package manager and puts
 * it in a fixed message, with the app name as the title and the launcher icon. It offers two
 * buttons: one only closes the dialog, and the other opens a fixed web page through an ACTION_VIEW
 * intent.
 */
package br.com.valridex.azpro.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import br.com.valridex.azpro.activities.R;

public class AboutDialog {
	public static void showAboutDialog(final Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// versionName is null when the manifest sets none, so the empty default keeps the word
		// "null" out of the message.
		if (versionName == null) {
			versionName = "";
		}

		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.setTitle(R.string.app_name);
		dialog.setMessage("Versão: " + versionName
				+ "\n" + "®" + " 2012 Acme Software\n"
				+ "www.acme-software.example");
		dialog.setIcon(R.drawable.ic_launcher);
		dialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
				dialog.dismiss();
			}
		});
		dialog.setButton2("Website", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int i) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://www.acme-software.example/"));
				context.startActivity(intent);
			}
		});
		dialog.show();
	}
}
