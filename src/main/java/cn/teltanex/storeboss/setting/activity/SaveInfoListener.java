/*
 * Forwards the save click to UserInfoActivity.saveUserInfo. The class keeps no state besides the
 * activity reference.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class SaveInfoListener implements View.OnClickListener {
	
	final UserInfoActivity userInfoActivity;
	
	SaveInfoListener(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onClick(View v) {
		userInfoActivity.saveUserInfo();
	}
	
}
