/*
 * Click handler for the confirm button of the filter; it only calls the activity's loadData to
 * request the list again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

// 确认筛选结果
class GoodsCheckActionThreeListener implements View.OnClickListener {

    final GoodsCheckListActivity activity;

    GoodsCheckActionThreeListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //点确定，请求列表接口，刷新列表
        activity.loadData();
    }
}
