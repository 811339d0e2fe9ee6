/*
 * Click handler that opens the end-date picker of CIncomeAndAmountActivity through
 * showEndDatePicker; it loads no data itself.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class IncomeAmountRefreshListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    IncomeAmountRefreshListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showEndDatePicker();
    }
}
