/*
 * Retry handler for the empty view after the ID-card lookup fails; a click calls requestBindStatus
 * again.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class IdCardRetryClickListener implements View.OnClickListener {
    final IdCardInfoCallback parent;

    IdCardRetryClickListener(IdCardInfoCallback callback)
    {
        parent = callback;
    }

    @Override
    public void onClick(View view)
    {
        parent.activity.requestBindStatus();
    }
}
