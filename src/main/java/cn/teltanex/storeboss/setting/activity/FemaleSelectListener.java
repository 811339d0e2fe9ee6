/*
 * Sets the gender code to 0, shows it as 女 and closes the gender dialog. UserInfoCallBack maps the
 * same code 0 to 女 when it loads the user info.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Dialog;
import android.view.View;

class FemaleSelectListener implements View.OnClickListener {
	
	final UserInfoActivity userInfoActivity;
	final Dialog dialog;
	
	FemaleSelectListener(UserInfoActivity activity, Dialog dialog) {
		userInfoActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		userInfoActivity.gender = "0";
		userInfoActivity.genderText.setText("女");
		this.dialog.dismiss();
	}
	
}
