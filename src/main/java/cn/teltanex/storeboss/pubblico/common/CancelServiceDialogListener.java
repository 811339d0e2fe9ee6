/*
 * Handles a dialog button whose click does nothing except dismiss the dialog it belongs to.
 */
package cn.teltanex.storeboss.pubblico.common;

import android.content.DialogInterface;

class CancelServiceDialogListener implements DialogInterface.OnClickListener{
	final UpdateService service;
	
	CancelServiceDialogListener(UpdateService service){
		this.service = service;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
