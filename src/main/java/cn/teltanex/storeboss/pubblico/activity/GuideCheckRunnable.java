/*
 * Decides between the guide pages and the app. If the stored "guidname" value is below
 * guidePageCount, the new count is saved before the guide is shown; for example, stored 2 with a
 * count of 3 shows the guide once. Otherwise it enters the app directly.
 */
package cn.teltanex.storeboss.pubblico.activity;

import cn.teltanex.storeboss.pubblico.util.PrefsHelper;

class GuideCheckRunnable implements Runnable {
	
	final WelcomeActivity activity;
	
	GuideCheckRunnable(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		if (PrefsHelper.getInt("guidname") < activity.guidePageCount) {
			PrefsHelper.putInt("guidname", activity.guidePageCount);
			activity.showGuidePages();
		} else {
			activity.enterApp();
		}
	}
	
}
