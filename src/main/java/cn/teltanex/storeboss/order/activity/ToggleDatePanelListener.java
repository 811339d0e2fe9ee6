/*
 * Toggles endDateLayout of CSearchOrderActivity between visible and gone, and swaps
 * endDateClearIcon to match.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class ToggleDatePanelListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    ToggleDatePanelListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and opens the panel.
        // The up icon marks the collapsed panel and the down icon the expanded one.
        if (this.activity.endDateLayout.getVisibility() == View.VISIBLE) {
            this.activity.endDateLayout.setVisibility(View.GONE);
            this.activity.endDateClearIcon.setImageResource(R.drawable.orderteam_search_icon_up);
        } else {
            this.activity.endDateLayout.setVisibility(View.VISIBLE);
            this.activity.endDateClearIcon.setImageResource(R.drawable.orderteam_search_icon_down);
        }
    }
}
