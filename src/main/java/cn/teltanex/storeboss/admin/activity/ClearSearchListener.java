/*
 * Clears the store search: it empties the search box, drops every entry from the activity's stores
 * list, and tells the adapter to redraw.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {

	final AdminChooseStoreActivity activity;
	
	ClearSearchListener(AdminChooseStoreActivity adminchoosestoreactivity) {
        super();
        activity = adminchoosestoreactivity;
    }

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
		activity.stores.clear();
		// Without this call the ListView keeps drawing rows for the stores that were just removed.
		activity.storeAdapter.notifyDataSetChanged();
	}

}
