/*
 * Holds the views of one goods-review row so a recycled row need not look them up again, plus a
 * fixed reference to the GoodsCheckListAdapter that created it. The fields are package-visible and
 * filled by whoever inflates the row.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 商品审核列表一行的控件
 */
class GoodsCheckViewHolder {
    TextView realnameView, addtimeView, cnNameView, packView, companyNameView, typeView;
    TextView goodsPriceView, storageView, editButton, removeButton, updatedView, thirdKeyView;
    RelativeLayout pendingLayout, doneLayout, checkLayout, checkClickArea;
    CheckBox checkBox;
    View dateDivider;
    LinearLayout thirdKeyLayout;
    final GoodsCheckListAdapter adapter;

    GoodsCheckViewHolder(GoodsCheckListAdapter adapter) {
        this.adapter = adapter;
    }
}
