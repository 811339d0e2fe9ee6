/*
 * Click handler for one tab of a PagerSlidingTabStrip. It switches the pager to the tab's fixed
 * position after clearing the strip's ignorePageScroll flag.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.view.View;

/**
 * 标签按钮点击监听器
 * 
 *
 */
class TabClickListener implements View.OnClickListener {
	/*package*/
	final PagerSlidingTabStrip tabStrip;
	/*package*/
	final int position;

	TabClickListener(PagerSlidingTabStrip tabStrip, int position) {
		this.tabStrip = tabStrip;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The flag is cleared before the page change, so scroll events caused by this switch are
		// not ignored by the strip.
		tabStrip.ignorePageScroll = false;
		tabStrip.pager.setCurrentItem(position);
	}
}
