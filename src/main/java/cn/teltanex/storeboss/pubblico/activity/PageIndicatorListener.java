/*
 * Page-change listener for the image viewer that records the selected page in the activity and
 * updates the page counter. Scroll events are ignored.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.teltanex.storeboss.R;

class PageIndicatorListener implements OnPageChangeListener {
	
	final ShowImagePagerActivity activity;
	
	PageIndicatorListener(ShowImagePagerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Saving uses currentIndex, so it follows the page shown.
		activity.currentIndex = position;
		// Positions are zero-based, so selecting position 0 of 5 formats the per_page string with
		// 1 and 5.
		String strPage = activity.getString(R.string.per_page, position + 1, activity.pager.getAdapter().getCount() );
		activity.pageCounter.setText(strPage);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}
	
}
