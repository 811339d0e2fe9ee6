/*
 * Caches one store row's views, so StoreListAdapter.getView can rebind a recycled row without
 * looking them up again. One holder lives in each row's tag.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.ImageView;
import android.widget.TextView;

class StoreViewHolder {

	final StoreListAdapter adapter;
	TextView nameView;
	TextView idView;
	TextView addressView;
	ImageView logoView;
	TextView saleTag;
	
	StoreViewHolder(StoreListAdapter storelistadapter) {
        super();
        adapter = storelistadapter;
    }
	
}
