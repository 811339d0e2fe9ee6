/*
 * Holds the thumbnail and text views of one scanned goods row for its adapter.
 */
package cn.teltanex.storeboss.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ScanGoodsHolder {
    final ScanGoodsAdapter adapter;
    ImageView thumbnail;

    TextView nameText;
    TextView priceText;
    TextView quantityText;
    TextView amountText;
    ScanGoodsHolder(ScanGoodsAdapter adapter)
    {
        this.adapter=adapter;
    }
}
