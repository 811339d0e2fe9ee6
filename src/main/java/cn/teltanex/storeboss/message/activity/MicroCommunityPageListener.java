/*
 * Keeps MicroCommunityActivity.selectedIndex equal to the ViewPager page last selected. Scroll
 * progress and scroll state changes are ignored.
 */
package cn.teltanex.storeboss.message.activity;

import android.support.v4.view.ViewPager;

class MicroCommunityPageListener implements ViewPager.OnPageChangeListener {
	final MicroCommunityActivity activity;

	MicroCommunityPageListener(MicroCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.selectedIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
