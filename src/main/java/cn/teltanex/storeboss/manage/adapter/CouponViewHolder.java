/*
 * Holds the views of one item_coupon row, so CouponAdapter looks them up once per inflated view
 * and reuses them when the row is recycled.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CouponViewHolder {
    final CouponAdapter adapter;
    View topLine;
    ImageView couponPic;
    TextView couponName;
    TextView couponIntro;
    TextView soldNum;
    TextView discountPrice;
    TextView costPrice;
    ImageView arrowIcon;

    CouponViewHolder(final CouponAdapter adapter) {
        this.adapter = adapter;
    }
}
