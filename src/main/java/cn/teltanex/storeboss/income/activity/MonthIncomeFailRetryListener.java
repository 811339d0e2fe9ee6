/*
 * Retry action for the empty view shown after a network failure: it calls loadIncome again with
 * the year, month and day stored in the failed callback.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class MonthIncomeFailRetryListener implements android.view.View.OnClickListener {
    final MonthIncomeCallback2 callback;

    MonthIncomeFailRetryListener(MonthIncomeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadIncome(callback.year, callback.month, callback.day);
    }
}
