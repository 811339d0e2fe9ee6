/*
 * Places a phone call to customer service from the edit-clerk screen after logging a tracking
 * event.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class CustomerServiceCallListener implements View.OnClickListener {
	final EditSalesClerkActivity activity;

	CustomerServiceCallListener(EditSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TrackingHelper.initTrackingWithParams(activity.context, "掌药客服电话点击量", activity.storeName);
		Uri phoneUrl = Uri.parse("tel:4000-000-000");
		// ACTION_CALL dials straight away without going through the dialer and needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, phoneUrl);
		activity.startActivity(intent);
	}
}
