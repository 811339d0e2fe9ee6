package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.R;

class SelectFirstTabListener implements View.OnClickListener {
    final CSearchOrderActivity activity;

    SelectFirstTabListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Grays the first tab and turns the second white; SelectSecondTabListener sets the opposite
     * colors.
     */
    @Override
    public void onClick(View v) {
        this.activity.statusFirstTab.setTextColor(this.activity.getResources().getColor(R.color.gray));
        this.activity.statusSecondTab.setTextColor(this.activity.getResources().getColor(R.color.white));
    }
}
