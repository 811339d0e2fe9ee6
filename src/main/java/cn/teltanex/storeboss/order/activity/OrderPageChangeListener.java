/*
 * Reacts to page changes in the sales order list's ViewPager. It keeps the activity's currentPage
 * in step with the selected page and makes a tracking call for the page being left and one for the
 * page being entered. It also decides whether the filter view shows.
 */
package cn.teltanex.storeboss.order.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

class OrderPageChangeListener implements OnPageChangeListener {
    final SalesOrderListActivity activity;

    OrderPageChangeListener(SalesOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Runs before currentPage is updated, so it gets the fragment of the page being left.
        TrackingHelper.startFragmentTracking(activity,activity.pageAdapter.getItem(activity.currentPage));
        activity.currentPage = pos;
        LogUtils.e("=====viewpager: " + activity.viewPager.getCurrentItem());
        // Runs after the update, so it gets the fragment of the newly selected page.
        TrackingHelper.stopFragmentTracking(activity,activity.pageAdapter.getItem(activity.currentPage));
        // The filter shows only on page 0, and only when salesUidSet is false; every other page
        // hides it.
        if (activity.currentPage == 0) {
            if (!activity.salesUidSet) {
                activity.filterView.setVisibility(View.VISIBLE);
            }else{
                activity.filterView.setVisibility(View.GONE);
            }
        } else {
            activity.filterView.setVisibility(View.GONE);
        }
    }

}
