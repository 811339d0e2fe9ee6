/*
 * Opens the filter panel. filterLayout plays showAnimation and becomes visible, and popupLayout is
 * hidden so only the panel remains.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ShowPanelClickListener3 implements View.OnClickListener {

    final StoreBuyBListActivity activity;

    ShowPanelClickListener3(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterLayout.startAnimation(activity.showAnimation);
        activity.filterLayout.setVisibility(View.VISIBLE);
        activity.popupLayout.setVisibility(View.GONE);
    }
}
