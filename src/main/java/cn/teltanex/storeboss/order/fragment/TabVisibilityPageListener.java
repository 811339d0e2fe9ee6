/*
 * Shows the hosting StoreOrderListActivity's filter button while the first tab is selected and
 * hides it on every other tab. Both branches cast getActivity(), so the fragment must be attached
 * to that activity whenever a page is selected.
 */
package cn.teltanex.storeboss.order.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.teltanex.storeboss.order.activity.StoreOrderListActivity;

class TabVisibilityPageListener implements ViewPager.OnPageChangeListener {
    final StoreOrderListByTimeFragment fragment;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            ((StoreOrderListActivity) fragment.getActivity()).filterButton.setVisibility(View.VISIBLE);
        } else {
            ((StoreOrderListActivity) fragment.getActivity()).filterButton.setVisibility(View.GONE);
        }
    }

    TabVisibilityPageListener(StoreOrderListByTimeFragment storeorderlistbytimefragment) {
        super();
        fragment = storeorderlistbytimefragment;
    }
}
