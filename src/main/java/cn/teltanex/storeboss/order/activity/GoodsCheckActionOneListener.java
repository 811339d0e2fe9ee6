/*
 * Click handler that only delegates to the activity's showClerkDialog; it keeps no state beyond
 * the activity passed in.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

// 显示销售列表
class GoodsCheckActionOneListener implements View.OnClickListener {

    final GoodsCheckListActivity activity;

    GoodsCheckActionOneListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //弹出销售协助弹框
        activity.showClerkDialog();
    }
}
