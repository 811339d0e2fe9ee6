/*
 * Page-change listener for the pager of AdminStorePromotionActivity; none of its callbacks takes
 * any action, on scrolling or on selection.
 */
package cn.teltanex.storeboss.admin.activity;

import android.support.v4.view.ViewPager;

class StorePromotionPageListener implements ViewPager.OnPageChangeListener {

	final AdminStorePromotionActivity activity;

	StorePromotionPageListener(AdminStorePromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

	}

}
