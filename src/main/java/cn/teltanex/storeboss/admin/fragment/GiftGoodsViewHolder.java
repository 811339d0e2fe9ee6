/*
 * Holds the views looked up once from an inflated gift goods row, so GiftGoodsAdapter.getView can
 * rebind a recycled row from its tag without calling findViewById again.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GiftGoodsViewHolder
{

    final GiftGoodsAdapter adapter;
    ImageView arrowImage;
    ImageView badgeImage;
    TextView badgeText;
    TextView countText;
    View ctrlView;
    View dividerView;
    TextView editButton;
    TextView labelText;
    TextView nameText;
    TextView priceText;
    TextView quantityText;
    TextView deleteButton;
    ImageView picImage;
    ImageView tagImage;
    View stockDivider;
    TextView storageText;

    GiftGoodsViewHolder(GiftGoodsAdapter giftgoodsadapter)
    {
        adapter = giftgoodsadapter;
    }
}
