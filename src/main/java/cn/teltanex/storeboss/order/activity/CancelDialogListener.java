/*
 * Cancel handler for the after-sale dialog from DrugAfterSaleClickListener: a press only dismisses
 * the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	
	private final DrugAfterSaleClickListener listener;
	
	CancelDialogListener(DrugAfterSaleClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
