/*
 * Retry action for a store search that failed on the network; it starts a search again with the
 * keyword kept by the failed callback.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class StoreSearchRetryListener implements View.OnClickListener {

	final StoreSearchCallback2 callback;

	StoreSearchRetryListener(StoreSearchCallback2 callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		SearchStorePromotionActivity.startSearch(callback.activity, callback.keyword);
	}

}
