/*
 * Collapses the order list's content layout after a large enough drag. At each touch-scroll start
 * it compares the scroll position from computeScrollY, and the time, with the values stored on the
 * activity. When more than 500 ms have passed and the position moved by over 80, a visible content
 * layout gets the collapse animation. YBBuyListHideButtonRunnable is then posted to hide it 500 ms
 * later. All other scroll states are ignored.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class YBBuyListScrollListener implements OnScrollListener {
    final YBBuyListActivity activity;

    YBBuyListScrollListener(YBBuyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

                SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                // The first touch only seeds the stored position and time; nothing is collapsed on
                // it.
                if (activity.selectedDate == null) {
                    activity.selectedDate = date;
                    activity.selectedIndex = activity.computeScrollY(view);
                } else {

                    // 两次比较滚动距离至少间隔500ms
                    if (date.getTime() - activity.selectedDate.getTime() > 500) {

                        int currentScroll = activity.computeScrollY(view);
                        // Example: a stored position of 120 and a current position of 10 differ by
                        // 110, which is over 80, so the layout collapses; a current position of 60
                        // differs by 60, so it does not.
                        if (activity.selectedIndex - currentScroll > 80 || currentScroll - activity.selectedIndex > 80) {
                            if (activity.contentLayout.getVisibility() == View.VISIBLE) {

                                activity.contentLayout.startAnimation(activity.collapseAnimation);
                                // 延时让动画执行完以后再隐藏
                                new Handler().postDelayed(new YBBuyListHideButtonRunnable(this), 500);
                            }
                        }
                        // The stored position and time always advance to this sample, so each
                        // comparison covers only the movement since the last one.
                        activity.selectedIndex = currentScroll;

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
