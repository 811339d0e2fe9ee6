/*
 * Retry handler for the empty view shown after the account lookup fails; a click reissues the
 * lookup.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class AlipayRetryClickListener implements View.OnClickListener {
    final AlipayAccountQueryCallback parent;

    AlipayRetryClickListener(AlipayAccountQueryCallback callback)
    {
        parent = callback;
    }

    @Override
    public void onClick(View view)
    {
        parent.activity.requestBindStatus();
    }
}
