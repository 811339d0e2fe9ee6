/*
 * Caches one fan row's views so FansListAdapter can rebind a recycled row without calling
 * findViewById again.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class FansItemHolder {
	final FansListAdapter adapter;
	FansItemHolder(final FansListAdapter adapter) {
		this.adapter = adapter;
	}
	CircleImageView avatar;
	TextView nameView;
	TextView groupView;
	View groupDivider;

}
