/*
 * Holds the views of one inflated fan row, so FansAdapter.getView can reuse them through the row's
 * tag.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class FanViewHolder {
	CircleImageView avatar;
	TextView nickname;
	TextView date;
	View row;
	final FansAdapter adapter;

	FanViewHolder(FansAdapter adapter) {
		this.adapter = adapter;
	}
}
