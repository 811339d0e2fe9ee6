/*
 * Reloads the user info through the activity when the retry on the empty view is tapped after a
 * failed load.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class RetryLoadListener implements View.OnClickListener {
	
	final UserInfoCallBack callback;
	
	RetryLoadListener(UserInfoCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.userInfoActivity.loadUserInfo();
	}
	
}
