/*
 * Stores the newly selected tab index in the fragment's selectedPage, which setupListeners uses to
 * restore the pager position after rebuilding the adapter; scroll callbacks do nothing.
 */
package cn.teltanex.storeboss.order.fragment;

import android.support.v4.view.ViewPager;

class TimePageChangeListener implements ViewPager.OnPageChangeListener {
    final StoreOrderListByTimeFragment fragment;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        fragment.selectedPage = i;
    }

    TimePageChangeListener(StoreOrderListByTimeFragment storeorderlistbytimefragment) {
        super();
        fragment = storeorderlistbytimefragment;
    }
}
