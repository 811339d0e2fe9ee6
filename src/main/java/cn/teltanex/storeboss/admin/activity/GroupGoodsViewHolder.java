/*
 * Caches the picture, name, price and indication views of one GroupGoodsAdapter row, so they are
 * looked up only when the row is inflated.
 */
package cn.teltanex.storeboss.admin.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupGoodsViewHolder {
    final GroupGoodsAdapter adapter;
    ImageView picture;
    TextView indication;
    TextView nameText;
    TextView priceText;

    GroupGoodsViewHolder(GroupGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
