/*
 * Keeps the detail screen's action button text in step with the pager.
 * PromotionDetailActionListener reads that text to choose between saving the form and adding
 * goods, so it acts as the page state.
 */
package cn.teltanex.storeboss.admin.activity;

import android.support.v4.view.ViewPager;

import com.lidroid.xutils.util.LogUtils;

class PromotionPageChangeListener implements ViewPager.OnPageChangeListener {

	final PromotionDetailActivity activity;

	PromotionPageChangeListener(PromotionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		LogUtils.w("======position" + position);
		// Page 0 is the info form and gets "保存". Every other page gets "添加", for example position
		// 1 or 2.
		if (position == 0) {
			activity.saveView.setText("保存");
		} else {
			activity.saveView.setText("添加");
		}
	}

}
