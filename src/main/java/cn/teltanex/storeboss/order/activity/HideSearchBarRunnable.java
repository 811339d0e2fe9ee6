/*
 * Delayed task posted by GoodsListScrollListener once the hide animation starts; it reaches the
 * activity through that listener, sets bottomBar GONE and makes emptyLayout VISIBLE.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class HideSearchBarRunnable implements Runnable {

    final GoodsListScrollListener owner;

    HideSearchBarRunnable(GoodsListScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.bottomBar.setVisibility(View.GONE);
        //listview的margin
        owner.activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
