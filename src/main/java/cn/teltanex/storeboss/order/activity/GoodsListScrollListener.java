/*
 * Hides the bottom bar when the user drags the goods list far enough. During a touch scroll it
 * samples the list's offset at most once per 500 ms and compares it with the previous sample,
 * which is kept in the activity's updateDate and scrollOffset. A move of more than 80 in either
 * direction starts the hide animation, and 500 ms later HideSearchBarRunnable sets the bar GONE.
 * Idle and fling states do nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;

import java.text.SimpleDateFormat;
import java.util.Date;

//上下滑隐藏顶部
class GoodsListScrollListener implements AbsListView.OnScrollListener {

    final GoodsCheckListActivity activity;

    GoodsListScrollListener(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            // 当屏幕滚动且用户使用的触碰或手指还在屏幕上时
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                // 获取时间，每次滚动得到的时间不一样
                SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                // The first touch scroll only records the baseline time and offset; no comparison
                // happens until a later sample.
                if (activity.updateDate == null) {
                    activity.updateDate = curDate;
                    activity.scrollOffset = activity.getScrollY(view);
                } else {
                    // Samples within 500 ms of the baseline are skipped without moving it, so
                    // events at 0, 300 and 600 ms compare the 600 ms offset with the 0 ms one.
                    long ss = curDate.getTime() - activity.updateDate.getTime();
                    //如果时间和上次记录的时间不足 500 毫秒则不算一次有效滑动
                    if (ss > 500) {
                        int newoffset = activity.getScrollY(view);
                        //上下滑动超过 80 时隐藏
                        if ((activity.scrollOffset - newoffset) > 80 || (newoffset - activity.scrollOffset) > 80) {
                            // Example: offsets 100 then 190 differ by 90 and trigger the hide,
                            // while 100 then 170 do not; the visibility check keeps a hidden bar
                            // from animating again.
                            if (activity.bottomBar.getVisibility() == View.VISIBLE) {
                                activity.bottomBar.startAnimation(activity.animation2op2);
                                // GONE is applied only after 500 ms, so the animation plays on a
                                // view that is still visible.
                                new Handler().postDelayed(new HideSearchBarRunnable(this), 500);
                            }
                        }
                        // The baseline moves to this sample whether or not the bar was hidden.
                        activity.scrollOffset = newoffset;
                        activity.updateDate = curDate;
                    }
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
