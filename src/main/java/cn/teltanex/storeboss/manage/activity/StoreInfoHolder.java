/*
 * View holder caching one row's widgets so a list adapter can rebind them without repeated
 * lookups.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class StoreInfoHolder {
	CircleImageView avatarView;
	TextView nameView;
	TextView groupView;
	ImageView badgeView;
	TextView phoneView;
	TextView priceView;
	TextView countView;
	ImageView actionIcon;
}
