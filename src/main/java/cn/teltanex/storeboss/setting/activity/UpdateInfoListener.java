/*
 * Forwards the click to UserInfoActivity.showGenderDialog, leaving the activity to build and show
 * the gender choice.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

class UpdateInfoListener implements View.OnClickListener {
	
	final UserInfoActivity userInfoActivity;
	
	UpdateInfoListener(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onClick(View v) {
		//这里是更新性别的地方
		userInfoActivity.showGenderDialog();
	}
	
}
