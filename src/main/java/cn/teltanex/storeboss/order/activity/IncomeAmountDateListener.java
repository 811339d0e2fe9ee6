/*
 * Click handler that reloads the income and amount statistics by calling the activity's
 * loadStatistics.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class IncomeAmountDateListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    IncomeAmountDateListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadStatistics();
    }
}
