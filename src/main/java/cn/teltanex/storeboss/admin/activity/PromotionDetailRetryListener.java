/*
 * Retry action shown when the promotion detail request fails on the network; clicking it asks the
 * same activity to load the detail again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class PromotionDetailRetryListener implements View.OnClickListener {

	final PromotionDetailCallback callback;

	PromotionDetailRetryListener(PromotionDetailCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.activity.loadDetail();
	}

}
