/*
 * Finishes the hide that StoreBuyBListScrollListener starts. It runs once the animation delay
 * ends, removes the filter layout with GONE so it takes no space, and shows the popup layout in
 * its place.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class StoreBuyBHideButtonRunnable implements Runnable {
    private final StoreBuyBListScrollListener scrollListener;

    StoreBuyBHideButtonRunnable(StoreBuyBListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void run() {
        scrollListener.activity.filterLayout.setVisibility(View.GONE);
        scrollListener.activity.popupLayout.setVisibility(View.VISIBLE);
    }
}
