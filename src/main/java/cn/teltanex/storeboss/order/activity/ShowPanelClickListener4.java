/*
 * Click handler on YBBuyListActivity that swaps the two layouts: contentLayout is shown with
 * expandAnimation, and datePickerLayout is hidden.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowPanelClickListener4 implements View.OnClickListener {
    final YBBuyListActivity activity;

    ShowPanelClickListener4(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.startAnimation(activity.expandAnimation);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.datePickerLayout.setVisibility(View.GONE);
    }
}
