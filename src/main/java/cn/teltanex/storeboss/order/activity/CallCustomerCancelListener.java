/*
 * Cancel handler for the call-customer confirmation dialog: a press only dismisses the dialog and
 * places no call.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class CallCustomerCancelListener implements DialogInterface.OnClickListener {
	final CallCustomerClickListener listener;
	
	CallCustomerCancelListener(CallCustomerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
