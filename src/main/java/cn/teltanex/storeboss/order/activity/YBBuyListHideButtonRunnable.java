/*
 * Finishes the collapse that YBBuyListScrollListener starts. Once the animation delay ends, it
 * hides the content layout with GONE and shows the date picker layout in its place.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class YBBuyListHideButtonRunnable implements Runnable {
    private final YBBuyListScrollListener scrollListener;

    YBBuyListHideButtonRunnable(YBBuyListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.activity.contentLayout.setVisibility(View.GONE);
        scrollListener.activity.datePickerLayout.setVisibility(View.VISIBLE);
    }
}
