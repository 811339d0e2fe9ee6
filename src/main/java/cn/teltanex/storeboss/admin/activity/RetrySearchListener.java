/*
 * On click, passes the callback's activity and stored keyword to
 * AdminChooseStoreActivity.access$4000, so the retry uses the same query that failed.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class RetrySearchListener implements View.OnClickListener {

	final StoreSearchCallback callback;
	
	RetrySearchListener(StoreSearchCallback storesearchcallback) {
        super();
        callback = storesearchcallback;
    }

	@Override
	public void onClick(View v) {
		AdminChooseStoreActivity.access$4000(callback.activity, callback.keyword);
	}
	
}
