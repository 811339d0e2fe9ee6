/*
 * Resets the end-date filter: the label goes back to "请选择", the filter icon is hidden and endTime
 * becomes null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearSelectionClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;

    ClearSelectionClickListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because the label reads "请选择" again, the next end-date picker opens on today.
        this.activity.endTimeLabel.setText("请选择");
        this.activity.filterIcon.setVisibility(8);
        this.activity.endTime = null;
    }
}
