/*
 * Retry handler that ReloadConfirmOrderCallback attaches after a network failure; a click calls
 * loadConfirmOrder on its YBConfirmOrderActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class NetworkRetryListener implements View.OnClickListener {
    final ReloadConfirmOrderCallback outer;

    NetworkRetryListener(ReloadConfirmOrderCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.loadConfirmOrder();
    }
}
