/*
 * Flips the checked flag of one goods entry when its row is tapped, and mirrors the new value on
 * the row's cb_check checkbox.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.CheckBox;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.GoodList;

class CheckToggleClickListener implements View.OnClickListener {
    final GoodsCheckListAdapter adapter;
    final GoodList goods;

    CheckToggleClickListener(GoodsCheckListAdapter adapter, GoodList goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.cb_check);
        // The flag on the GoodList entry is what ReviewSelectedClickListener later scans, so it
        // changes together with the checkbox in both branches.
        if (this.goods.checked) {
            checkBox.setChecked(false);
            this.goods.checked = false;
            return;
        }
        checkBox.setChecked(true);
        this.goods.checked = true;
    }
}
