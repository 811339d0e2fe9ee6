/*
 * Retry action for the error view shown after a non-success response; it reissues loadIncome with
 * the failed callback's stored year, month and day.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class MonthIncomeRetryListener implements View.OnClickListener {
    final MonthIncomeCallback2 callback;

    MonthIncomeRetryListener(MonthIncomeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadIncome(callback.year, callback.month, callback.day);
    }
}
