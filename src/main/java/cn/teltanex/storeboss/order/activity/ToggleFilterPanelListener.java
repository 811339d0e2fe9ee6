/*
 * Toggles startDateLayout of CSearchOrderActivity between visible and gone, and swaps
 * startDateClearIcon to match.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class ToggleFilterPanelListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    ToggleFilterPanelListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and opens the panel.
        // The up icon marks the collapsed panel and the down icon the expanded one.
        if (this.activity.startDateLayout.getVisibility() == View.VISIBLE) {
            this.activity.startDateLayout.setVisibility(View.GONE);
            this.activity.startDateClearIcon.setImageResource(R.drawable.orderteam_search_icon_up);
        } else {
            this.activity.startDateLayout.setVisibility(View.VISIBLE);
            this.activity.startDateClearIcon.setImageResource(R.drawable.orderteam_search_icon_down);
        }
    }
}
