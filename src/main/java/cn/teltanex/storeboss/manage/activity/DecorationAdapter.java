/*
 * Lists the activity's decoration entries, reading the icon and label arrays straight from
 * StoreDecorationActivity on each call. Rows are recycled, but their views are looked up again
 * every time because no holder is kept.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

/**
 * One row per entry of the activity's iconIds/textIds, in their order.
 */
class DecorationAdapter extends BaseAdapter {
    final StoreDecorationActivity activity;

    DecorationAdapter(StoreDecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // iconIds must be at least as long as textIds, since getView reads both at the same
        // position.
        return activity.textIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the label entry itself rather than a row object.
        return activity.textIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled row is refilled with the icon and label at
        // the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_store_decoration, null);
        }
        ((ImageView) convertView.findViewById(R.id.decoration_item_icon)).setImageResource(activity.iconIds[position]);
        ((TextView) convertView.findViewById(R.id.decoration_item_text)).setText(activity.textIds[position]);
        return convertView;
    }
}
