/*
 * Reloads the order by calling loadOrderData on the activity held by its owning
 * BConfirmOrderLoadCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final BConfirmOrderLoadCallback owner;

    ReloadClickListener2(BConfirmOrderLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.loadOrderData();
    }
}
