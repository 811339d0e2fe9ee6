/*
 * Holds the views of one confirm-order row, including the add-and-subtract quantity control, for
 * the adapter to fill from a cart line.
 */
package cn.teltanex.storeboss.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.AddAndSubView;

class ConfirmOrderHolder {
    final ConfirmOrderAdapter adapter;
    ImageView drugImage;
    TextView drugNameText;
    TextView priceText;
    TextView packText;
    TextView companyText;
    TextView cutPriceText;
    AddAndSubView numView;
    
    ConfirmOrderHolder(ConfirmOrderAdapter adapter){
        this.adapter=adapter;
    }
}
