/*
 * Retry click handler for the empty view shown after the withdraw info request fails; it calls
 * loadWithdrawInfo on the same activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class WithdrawCashInfoRetryListener implements View.OnClickListener{
    final WithdrawCashInfoCallback callback;

    WithdrawCashInfoRetryListener(WithdrawCashInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View source) {
        callback.activity.loadWithdrawInfo();
    }
}
