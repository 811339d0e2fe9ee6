/*
 * Retry handler for a failed clerk request; it calls loadData on the activity held by its
 * SalesClerkCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

// 重新加载
class SalesRetryClickListener implements View.OnClickListener {

    final SalesClerkCallback owner;

    SalesRetryClickListener(SalesClerkCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.loadData();
    }
}
