/*
 * Retry click handler for the order list page: it calls loadFirstPage on the activity held by the
 * OrderListPageCallback it was built with.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ParentRetryClickListener implements View.OnClickListener {
    final OrderListPageCallback parent;

    ParentRetryClickListener(OrderListPageCallback parent) {
        this.parent = parent;
    }

    public void onClick(View v) {
        parent.activity.loadFirstPage();
    }
}
