/*
 * Resets the start-date filter on YBBuyListActivity: restores the placeholder text in
 * startDateText, hides startDateIcon and sets startDate back to null.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ClearStartDateListener2 implements View.OnClickListener {
    final YBBuyListActivity activity;

    ClearStartDateListener2(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startDateText.setText("请选择");
        activity.startDateIcon.setVisibility(View.GONE);
        activity.startDate = null;
    }
}
