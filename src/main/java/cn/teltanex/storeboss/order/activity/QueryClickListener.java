/*
 * Query button handler: a click opens the activity's start-date picker and does nothing else.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class QueryClickListener implements View.OnClickListener {

    private final CIncomeAndAmountActivity activity;

    QueryClickListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showStartDatePicker();
    }
}
