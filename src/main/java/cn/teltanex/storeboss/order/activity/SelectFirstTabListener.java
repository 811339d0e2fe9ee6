package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class SelectFirstTabListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    SelectFirstTabListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns the first tab orange (selected, read by search()) and the second white;
     * SelectSecondTabListener sets the opposite colors.
     */
    @Override
    public void onClick(View v) {
        this.activity.statusFirstTab.setTextColor(this.activity.getResources().getColor(R.color.orange));
        this.activity.statusSecondTab.setTextColor(this.activity.getResources().getColor(R.color.white));
    }
}
