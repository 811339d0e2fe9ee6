/*
 * Caches a promotion row's name TextView and CheckBox so PromotionListAdapter.getView can rebind
 * recycled rows without looking up their children again.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
	TextView nameView;
	CheckBox checkBox;
	final PromotionListAdapter adapter;

	ViewHolder(PromotionListAdapter adapter) {
		this.adapter = adapter;
	}
}
