/*
 * Retry action for the empty view after a failed load-more request; it calls loadRecords(true),
 * the same call the first-load retry listeners make.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class WithdrawCashRecordLoadMoreRetryListener implements View.OnClickListener {
    final WithdrawCashRecordLoadMoreCallback callback;

    WithdrawCashRecordLoadMoreRetryListener(WithdrawCashRecordLoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadRecords(true);
    }
}
