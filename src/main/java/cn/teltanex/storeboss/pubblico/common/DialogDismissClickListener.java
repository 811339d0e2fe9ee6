/*
 * Closes the given dialog when the view is clicked. UpdateManager uses it for the cancel button of
 * the optional-update prompt, so that button closes the prompt without starting a download.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
	final AlertDialog dialog;
	final UpdateManager manager;
	
	DialogDismissClickListener(UpdateManager manager, AlertDialog dialog){
		this.manager = manager;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
