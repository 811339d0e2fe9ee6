/*
 * Caches the child views of one order-detail goods row, so OrderDetailGoodsAdapter looks them up
 * only when the row is first inflated.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.TextView;

class GoodsViewHolder2 {
    TextView drugNameView, packView, companyView, priceView, cutPriceView, quantityView;
    View cutPriceLayout;
    final OrderDetailGoodsAdapter adapter;

    GoodsViewHolder2(OrderDetailGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
