/*
 * Resets the time filter: the start-time label goes back to its 请选择 prompt, the back icon is
 * hidden and the activity's startTime is set to null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 清空筛选事件 监听器
 */
class ClearSelectionListener implements View.OnClickListener {

    final GoodsCheckListActivity activity;

    ClearSelectionListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 清除界面
        activity.startTimeLabel.setText("请选择");
        activity.backIcon.setVisibility(View.GONE);
        // 清除时间字段
        activity.startTime = null;
    }
}
