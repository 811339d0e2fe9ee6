/*
 * Toggles a store when its checkbox is clicked, adds it to or removes it from the activity's
 * searchResults, and refreshes the list of chosen stores.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

import cn.teltanex.storeboss.admin.entity.StoreInfoList;

class StoreCheckClickListener implements View.OnClickListener {

    final StoreInfoList store;
    final StoreCheckAdapter adapter;

    StoreCheckClickListener(StoreCheckAdapter adapter, StoreInfoList store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        store.setSelected(!store.selected);
        // The flag has already been flipped, so here it holds the new state.
        if(store.selected) {
            adapter.activity.searchResults.add(store);
        } else {
            adapter.activity.searchResults.remove(store);
        }
        adapter.activity.selectedAdapter.notifyDataSetChanged();
    }
}
