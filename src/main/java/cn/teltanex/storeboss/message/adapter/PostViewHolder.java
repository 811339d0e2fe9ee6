/*
 * Holds the avatar, text, thumbnail, icon and divider views of one community post row. The
 * package-private fields stay null until assigned, so code using the holder must fill them before
 * reading.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class PostViewHolder {
	CircleImageView avatarView;
	TextView nameView;
	TextView tagView;
	TextView titleView;
	TextView contentView;
	TextView timeView;
	TextView diggCountView;
	TextView commentCountView;
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	ImageView diggIconView;
	ImageView moreIconView;
	View divider1;
	View divider2;
	View divider3;
	View divider4;
	View divider5;
	View divider6;
	/**
	 * Set once in the constructor, this field ties the holder to the CommunityListAdapter that
	 * created it.
	 */
	final CommunityListAdapter adapter;

	PostViewHolder(CommunityListAdapter adapter) {
		this.adapter = adapter;
	}
}
