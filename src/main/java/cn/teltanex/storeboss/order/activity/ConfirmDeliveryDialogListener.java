/*
 * On confirm, sends the order action for the activity's orderId through requestOrderAction, then
 * dismisses the dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

class ConfirmDeliveryDialogListener implements DialogInterface.OnClickListener {
	
	private final ConfirmDeliveryClickListener listener;
	
	ConfirmDeliveryDialogListener(ConfirmDeliveryClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The value is stored on the activity, not only passed, so orderRemark stays "40" after
		// this call.
		listener.activity.orderRemark = "40";
		listener.activity.requestOrderAction(listener.activity.orderId, listener.activity.orderRemark);
		dialog.dismiss();
	}

}
