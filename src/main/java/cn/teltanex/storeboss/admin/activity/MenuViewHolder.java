/*
 * Holds the name, count and icon views of one menu row so that MenuListAdapter can refill a
 * recycled row without looking them up again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MenuViewHolder {
    final MenuListAdapter adapter;
    TextView nameView;
    TextView countView;
    ImageView iconView;

    MenuViewHolder(MenuListAdapter adapter) {
        this.adapter = adapter;
    }
}
