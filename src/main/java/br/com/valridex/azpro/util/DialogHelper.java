/*
 * Shows modal alert dialogs on an activity's UI thread and reports the user's choice back through
 * activity.onDialogResult with the caller's requestCode. Because each method posts its work with
 * runOnUiThread, it may be called from a background thread and returns before the dialog appears.
 * The activity therefore receives the answer later, as a callback, not as a return value.
 */
package br.com.valridex.azpro.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.valridex.azpro.activities.BaseActivity;
import br.com.valridex.azpro.activities.R;

public class DialogHelper {
	
	@SuppressWarnings("deprecation")
	public static void showConfirmDialog(final BaseActivity activity, final String message, final int requestCode) {
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				AlertDialog confirmDialog = new AlertDialog.Builder(activity).create();
				confirmDialog.setTitle(R.string.app_name);
				confirmDialog.setMessage(message);
				confirmDialog.setIcon(R.mipmap.ic_launcher);
				// "Sim" reports 1 and "Não" reports 0 for the same requestCode. If the dialog is
				// cancelled with the back key, neither listener runs and no result is reported.
				confirmDialog.setButton("Sim", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
						activity.onDialogResult(requestCode, 1);
					}
				});
				
				confirmDialog.setButton2("Não", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.dismiss();
						activity.onDialogResult(requestCode, 0);
					}
				});
				confirmDialog.show();
				
			}
		});
	  	
	}
	
	public static void showOkDialog(final BaseActivity activity, final String message, final int requestCode, final Boolean finishOnOk) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Skips showing the dialog while the activity is finishing, because that activity
				// cannot host a new window.
				if (!activity.isFinishing()) {
					AlertDialog dialog = new AlertDialog.Builder(activity).create();
					dialog.setTitle(R.string.app_name);
					dialog.setMessage(message);
					dialog.setButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// canFinish is only asked when finishOnOk is set. When either check
							// fails, the OK button reports result 0 instead of closing the
							// activity.
							if (finishOnOk && activity.canFinish()) {
								activity.finish();
							} else {
								activity.onDialogResult(requestCode, 0);
							}
						}
					});
					dialog.show();
				}
			}
		});
	}
	
}
