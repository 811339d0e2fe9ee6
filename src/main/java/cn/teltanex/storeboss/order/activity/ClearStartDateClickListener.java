/*
 * Resets the start-date filter. The label goes back to the "请选择" placeholder, which the start
 * picker checks in order to open on today, the arrow hides and startDate becomes null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearStartDateClickListener implements View.OnClickListener {

    final StoreBuyBListActivity activity;

    ClearStartDateClickListener(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startTimeText.setText("请选择");
        activity.startArrow.setVisibility(View.GONE);
        activity.startDate = null;
    }
}
