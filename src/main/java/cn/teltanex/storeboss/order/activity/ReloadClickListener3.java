/*
 * Retry handler that ConfirmOrderCallback2 attaches for a non-success result; a click calls
 * loadConfirmOrder again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener {
    final ConfirmOrderCallback2 outer;

    ReloadClickListener3(ConfirmOrderCallback2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.loadConfirmOrder();
    }
}
