/*
 * Handles the cancel button of the download dialog: it cancels the manager's running download, if
 * one was started, and then closes the dialog.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.app.AlertDialog;
import android.view.View;

class CancelDownloadClickListener implements View.OnClickListener{
	final AlertDialog dialog;
	final UpdateManager manager;
	
	CancelDownloadClickListener(UpdateManager manager,AlertDialog dialog){
		this.manager = manager;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The handler is null until downloadApk has started a download, so the check avoids
		// calling cancel on nothing.
		if(manager.downloadHandler != null){
			manager.downloadHandler.cancel();
		}
		dialog.dismiss();
	}
}
