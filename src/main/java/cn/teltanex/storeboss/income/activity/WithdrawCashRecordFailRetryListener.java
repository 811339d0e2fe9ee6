/*
 * Retry action for the empty view after a network failure on the first record load; it calls
 * loadRecords(true) on the activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class WithdrawCashRecordFailRetryListener implements View.OnClickListener {
    final WithdrawCashRecordCallback callback;

    WithdrawCashRecordFailRetryListener(WithdrawCashRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.loadRecords(true);
    }
}
