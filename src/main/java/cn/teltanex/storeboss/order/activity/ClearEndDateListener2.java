/*
 * Resets the end-date filter on YBBuyListActivity: restores the placeholder text in endDateText,
 * hides endDateIcon and sets endDate back to null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearEndDateListener2 implements View.OnClickListener {
    final YBBuyListActivity activity;

    ClearEndDateListener2(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endDateText.setText("请选择");
        activity.endDateIcon.setVisibility(View.GONE);
        activity.endDate = null;
    }
}
