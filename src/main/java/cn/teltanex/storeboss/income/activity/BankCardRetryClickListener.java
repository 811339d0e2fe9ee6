/*
 * Retry handler for the empty view shown after the bank-card lookup fails; a click calls
 * requestBindStatus again.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class BankCardRetryClickListener implements View.OnClickListener {
    final BankCardInfoCallback parent;

    BankCardRetryClickListener(BankCardInfoCallback callback)
    {
        parent = callback;
    }

    @Override
    public void onClick(View view)
    {
        parent.activity.requestBindStatus();
    }
}
