/*
 * Store picker adapter in which each row is the platform one-line layout holding a Store's
 * storeName. The list given to the constructor is kept, not copied, so the caller edits it and
 * calls notifyDataSetChanged to refresh; item ids equal positions.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.order.entity.Store;

import java.util.List;

/**
 * Store picker rows: one store name per row, in the order of the list it is given.
 */
class StoreListAdapter extends BaseAdapter {
    private Context context;
    private List<Store> stores;

    StoreListAdapter(Context context, List<Store> stores) {
        this.context = context;
        this.stores = stores;
    }

    @Override
    public int getCount() {
        return stores.size();
    }

    @Override
    public Object getItem(int position) {
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused and only a missing one is inflated; since the built-in
            // layout's root is a TextView, the cast below holds for both.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(stores.get(position).storeName);
        return convertView;
    }
}
