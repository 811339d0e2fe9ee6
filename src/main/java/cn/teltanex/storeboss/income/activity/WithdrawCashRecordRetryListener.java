/*
 * Retry action for the error view after a non-success first record load; it calls
 * loadRecords(true) on the owning activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class WithdrawCashRecordRetryListener implements View.OnClickListener {
    final WithdrawCashRecordCallback callback;

    WithdrawCashRecordRetryListener(WithdrawCashRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.activity.loadRecords(true);
    }
}
