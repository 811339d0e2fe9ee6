/*
 * Confirm handler that dials the activity's courierMobile through IntentNavigator and then
 * dismisses the dialog. The number is read at press time, so it is whatever the activity holds
 * then.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CallStoreConfirmListener implements DialogInterface.OnClickListener {
	
	private final NewOrderDetailActivity activity;
	
	CallStoreConfirmListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		IntentNavigator.callPhone((Context) activity.context,
				activity.courierMobile);
		dialog.dismiss();
	}
	
}
