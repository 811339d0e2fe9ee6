/*
 * Retry handler that ReloadConfirmOrderCallback attaches when the response code is "7"; a click
 * calls loadConfirmOrder on its activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class SessionRetryListener implements View.OnClickListener {
    final ReloadConfirmOrderCallback outer;

    SessionRetryListener(ReloadConfirmOrderCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.loadConfirmOrder();
    }
}
