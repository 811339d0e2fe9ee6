/*
 * Removes a store from the chosen list. The store with the same storeId in the activity's
 * storeList is unchecked and the picker is refreshed; then the store is removed from searchResults
 * and this list is redrawn.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.StoreInfoList;

class StoreRemoveClickListener implements View.OnClickListener {

    final StoreListAdapter2 adapter;
    final StoreInfoList store;

    StoreRemoveClickListener(StoreListAdapter2 adapter, StoreInfoList store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        // Matching by storeId rather than by reference unchecks the picker entry even when it is a
        // separate object. Only the first match is changed.
        for (StoreInfoList data: adapter.activity.storeList) {
            if(data.storeId.equals(store.storeId)) {
                data.setSelected(false);
                adapter.activity.storeAdapter.notifyDataSetChanged();
                break;
            }
        }
        adapter.activity.searchResults.remove(store);
        adapter.notifyDataSetChanged();
    }
}
