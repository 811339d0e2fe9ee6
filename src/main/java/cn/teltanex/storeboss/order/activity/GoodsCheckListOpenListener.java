/*
 * Click handler that opens GoodsCheckListActivity from CheckGoodsActivity with a plain explicit
 * intent that carries no extras and asks for no result.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

class GoodsCheckListOpenListener implements View.OnClickListener {
    final CheckGoodsActivity activity;

    GoodsCheckListOpenListener(CheckGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, GoodsCheckListActivity.class);
        activity.startActivity(intent);
    }
}
