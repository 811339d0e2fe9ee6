/*
 * Click handler that only delegates to the activity's showFilterDialog; it keeps no state beyond
 * the activity passed in.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

// 显示筛选弹框
class GoodsCheckActionTwoListener implements View.OnClickListener {

    final GoodsCheckListActivity activity;

    GoodsCheckActionTwoListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //显示筛选弹框
        activity.showFilterDialog();
    }
}
