/*
 * Hides the order list's filter layout once the user has dragged the list far enough. At each
 * touch-scroll start it compares the current scroll offset and time with a sample kept on the
 * activity. When more than 500 ms have passed and the offset moved by over 80 in either direction,
 * it plays the hide animation on the visible filter layout. It then posts
 * StoreBuyBHideButtonRunnable to finish the swap 500 ms later.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class StoreBuyBListScrollListener implements OnScrollListener {
    final StoreBuyBListActivity activity;

    StoreBuyBListScrollListener(StoreBuyBListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // The first touch only records a baseline offset and time and never hides
                // anything.
                if (activity.selectedDate == null) {
                    activity.selectedDate = date;
                    activity.selectedTab = activity.getScrollOffset(view);
                } else {

                    // 两次比较滚动距离至少间隔500ms
                    if (date.getTime() - activity.selectedDate.getTime() > 500) {

                        int currentScroll = activity.getScrollOffset(view);
                        // Example: a baseline of 300 and a current offset of 200 differ by 100,
                        // which is over 80, so the filter hides; a current offset of 250 differs
                        // by only 50, so it stays.
                        if (activity.selectedTab - currentScroll > 80 || currentScroll - activity.selectedTab > 80) {
                            if (activity.filterLayout.getVisibility() == View.VISIBLE) {

                                activity.filterLayout.startAnimation(activity.hideAnimation);
                                // 延时让动画执行完以后再隐藏
                                new Handler().postDelayed(new StoreBuyBHideButtonRunnable(this), 500);
                            }

                        }
                        // The baseline moves to this sample whether or not the filter hid, so the
                        // next check measures only the movement since now.
                        activity.selectedTab = currentScroll;

                        activity.selectedDate = date;
                    }
                }
                break;

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
