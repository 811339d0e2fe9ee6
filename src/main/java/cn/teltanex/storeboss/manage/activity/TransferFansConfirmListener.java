/*
 * After the user confirms the fan transfer dialog, logs a tracking event tagged with store name
 * and user id, closes the dialog and opens DefendFansActivity for the current store.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class TransferFansConfirmListener implements DialogInterface.OnClickListener {
	final ManageSalesClerkActivity activity;

	TransferFansConfirmListener(ManageSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TrackingHelper.initTrackingWithParams(activity.context, "粉丝移交确定键点击量",
				activity.storeName+"+" + activity.userId);
		dialog.dismiss();
		Intent i = new Intent();
		i.putExtra("store_id", activity.storeId);
		i.setClass(activity.context, DefendFansActivity.class);
		// Started without a request code, so the clerk screen gets no result when it closes.
		activity.startActivity(i);
	}
}
