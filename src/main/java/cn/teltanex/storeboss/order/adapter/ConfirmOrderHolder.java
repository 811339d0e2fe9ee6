package cn.teltanex.storeboss.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.AddAndSubView;

/**
 * Holds one cart row's views, including the quantity stepper. Fields stay null until assigned.
 */
class ConfirmOrderHolder {
    final ConfirmOrderAdapter adapter;
    ImageView imageView;
    TextView nameText;
    TextView priceText;
    TextView specText;
    TextView amountText;
    TextView stockText;
    AddAndSubView quantityView;
    
    ConfirmOrderHolder(ConfirmOrderAdapter adapter){
        this.adapter=adapter;
    }
}
