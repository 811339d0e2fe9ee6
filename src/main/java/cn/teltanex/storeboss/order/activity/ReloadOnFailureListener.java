/*
 * Retry handler that ConfirmOrderCallback2 attaches after a network failure; a click calls
 * loadConfirmOrder on the same activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ReloadOnFailureListener implements View.OnClickListener {
    final ConfirmOrderCallback2 outer;

    ReloadOnFailureListener(ConfirmOrderCallback2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.loadConfirmOrder();
    }
}
