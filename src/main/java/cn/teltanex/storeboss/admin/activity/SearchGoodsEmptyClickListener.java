/*
 * Retry action for an empty goods search result; clicking it runs the activity's searchGoods
 * again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class SearchGoodsEmptyClickListener implements View.OnClickListener {

	final SearchGoodsCallback callback;

	SearchGoodsEmptyClickListener(SearchGoodsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View arg0) {
		callback.activity.searchGoods();
	}

}
