/*
 * Jumps the fans list to the first fan whose group starts with the touched side-bar letter; a
 * letter with no fans (-1) leaves the list where it is.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.view.StringCallback;

class FansSideBarListener implements StringCallback {
	final DefendFansListActivity activity;

	FansSideBarListener(DefendFansListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onValue(String s) {
		int position = activity.fansAdapter.findGroupPosition(s.charAt(0));
		if (position != -1) {
			activity.fansListView.setSelection(position);
		}

	}
}
