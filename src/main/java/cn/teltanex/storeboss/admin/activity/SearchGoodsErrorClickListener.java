/*
 * Retry action for a goods search the server rejected; clicking it runs the activity's searchGoods
 * again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class SearchGoodsErrorClickListener implements View.OnClickListener {

	final SearchGoodsCallback callback;

	SearchGoodsErrorClickListener(SearchGoodsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View arg0) {
		callback.activity.searchGoods();
	}

}
