package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class SelectSecondTabListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    SelectSecondTabListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns the second tab orange (selected) and the first white; SelectFirstTabListener sets the
     * opposite colors.
     */
    @Override
    public void onClick(View v) {
        this.activity.statusFirstTab.setTextColor(this.activity.getResources().getColor(R.color.white));
        this.activity.statusSecondTab.setTextColor(this.activity.getResources().getColor(R.color.orange));
    }
}
