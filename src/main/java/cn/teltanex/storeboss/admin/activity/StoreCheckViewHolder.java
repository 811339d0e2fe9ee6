/*
 * Holds the name view and checkbox of one store picker row so that StoreCheckAdapter can reuse
 * recycled rows.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class StoreCheckViewHolder {
    final StoreCheckAdapter adapter;
    TextView nameView;
    CheckBox checkBox;

    StoreCheckViewHolder(StoreCheckAdapter adapter) {
        this.adapter = adapter;
    }
}
