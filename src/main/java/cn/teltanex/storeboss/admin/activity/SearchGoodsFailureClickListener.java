/*
 * Retry action for a goods search that failed on the network; clicking it runs the activity's
 * searchGoods again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class SearchGoodsFailureClickListener implements View.OnClickListener {

	final SearchGoodsCallback callback;

	SearchGoodsFailureClickListener(SearchGoodsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View arg0) {
		callback.activity.searchGoods();
	}

}
