/*
 * Confirm handler of the call-customer dialog: it dismisses the dialog first, then dials the
 * order's cell phone through IntentNavigator. It reads both the context and the order from the
 * click listener that created it.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CallCustomerConfirmListener implements DialogInterface.OnClickListener {
	final CallCustomerClickListener listener;
	
	CallCustomerConfirmListener(CallCustomerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		IntentNavigator.callPhone((Context) listener.activity.context,
				listener.data.getOrderInfo().getCellPhone());
	}

}
