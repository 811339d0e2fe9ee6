/*
 * Retry handler for a failed first-page request; it calls loadData on the activity held by the
 * GoodsListCallback2 that created it.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class ListRetryClickListener implements View.OnClickListener {

    final GoodsListCallback2 owner;

    ListRetryClickListener(GoodsListCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.loadData();
    }
}
