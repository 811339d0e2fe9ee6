/*
 * Retry handler for the empty view shown after a network failure; it calls requestBill again with
 * the month, type and key stored on the failed callback.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class MonthIncomeFailureRetryListener implements View.OnClickListener{
    final MonthIncomeCallback callback;

    MonthIncomeFailureRetryListener(MonthIncomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View source) {
        callback.activity.requestBill(callback.queryMonth,callback.queryType,callback.queryKey);
    }
}
