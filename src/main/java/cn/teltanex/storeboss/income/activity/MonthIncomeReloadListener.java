/*
 * Retry handler for the error view shown when the server returns a failure code; it calls
 * requestBill again with the callback's saved month, type and key.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class MonthIncomeReloadListener implements View.OnClickListener{
    final MonthIncomeCallback callback;

    MonthIncomeReloadListener(MonthIncomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View source) {
        callback.activity.requestBill(callback.queryMonth,callback.queryType,callback.queryKey);
    }
}
