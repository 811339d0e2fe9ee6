/*
 * Confirm handler of the after-sale dialog built by DrugAfterSaleClickListener. It dials the
 * activity's servicePhone through IntentNavigator and reaches the activity through that listener.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class CallPharmacyConfirmListener implements DialogInterface.OnClickListener {
	
	private final DrugAfterSaleClickListener listener;
	
	CallPharmacyConfirmListener(DrugAfterSaleClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		IntentNavigator.callPhone((Context) listener.activity.context, listener.activity.servicePhone);
	}
	
}
