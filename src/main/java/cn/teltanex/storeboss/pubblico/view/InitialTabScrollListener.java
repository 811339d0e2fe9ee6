/*
 * Runs once after the first global layout of a PagerSlidingTabStrip, when tab widths are known. It
 * syncs the strip's current position with the pager, scrolls that tab into view with no page
 * offset, and refreshes tab styles.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.view.ViewTreeObserver;

/**
 * 初始化标签滚动
 * 
 *
 */
class InitialTabScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/*package*/
	final PagerSlidingTabStrip tabStrip;

	InitialTabScrollListener(PagerSlidingTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Removing itself first makes later layouts skip this listener, so the initial scroll
		// happens only once.
		tabStrip.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		tabStrip.currentPosition = tabStrip.pager.getCurrentItem();
		tabStrip.scrollToTab(tabStrip.currentPosition, 0);
		tabStrip.updateTabStyles();
	}
}
