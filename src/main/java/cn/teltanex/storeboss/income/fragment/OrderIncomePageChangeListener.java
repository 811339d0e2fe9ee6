/*
 * Tracks the selected page of an OrderIncomeFragment's ViewPager and toggles its arrows: page 0
 * shows only the left arrow, and every other page shows only the right one.
 */
package cn.teltanex.storeboss.income.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

class OrderIncomePageChangeListener implements ViewPager.OnPageChangeListener {
	final OrderIncomeFragment fragment;

	OrderIncomePageChangeListener(OrderIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// selectedIndex is stored on the fragment so its other code can read the current page.
		fragment.selectedIndex = position;
		if (position == 0) {
			fragment.leftArrow.setVisibility(View.VISIBLE);
			fragment.rightArrow.setVisibility(View.GONE);
		} else {
			fragment.leftArrow.setVisibility(View.GONE);
			fragment.rightArrow.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
