/*
 * Caches one promotion goods row's child views so that PromotionGoodsAdapter looks them up once
 * per inflated row and reuses them when the row is recycled.
 */
package cn.teltanex.storeboss.admin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    View actionLayout;
    View tagLayout;
    ImageView goodsImage;
    ImageView tagImage;
    TextView nameText;
    TextView stockText;
    TextView priceText;
    TextView originalPriceText;  //原价
    TextView discountText;  //折扣

    View giftLayout;	//赠品的layout
    TextView giftLabel;	//赠“：”字样
    View gift1Layout;	//先显示第一个赠品layout
    View gift2Layout;	//第二个赠品layout
    ImageView gift1Image;
    TextView gift1Name;
    ImageView gift2Image;
    TextView gift2Name;

    TextView editButton;
    TextView deleteButton;
    /**
     * Shown over the row whenever the entry's isShow is not "1".
     */
    View soldOutMask;
    final PromotionGoodsAdapter adapter;
    ViewHolder(PromotionGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
