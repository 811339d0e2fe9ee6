/*
 * Resets the end-date filter. The label goes back to the "请选择" placeholder, which the end picker
 * checks in order to open on today, the arrow hides and endDate becomes null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearEndDateClickListener implements View.OnClickListener {

    final StoreBuyBListActivity activity;

    ClearEndDateClickListener(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.endTimeText.setText("请选择");
        activity.endArrow.setVisibility(View.GONE);
        activity.endDate = null;
    }
}
