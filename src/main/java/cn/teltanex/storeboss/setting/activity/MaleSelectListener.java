/*
 * Sets the gender code to 1, shows it as 男 and closes the gender dialog. UserInfoCallBack maps the
 * same code 1 to 男 when it loads the user info.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Dialog;
import android.view.View;

class MaleSelectListener implements View.OnClickListener {
	
	final UserInfoActivity userInfoActivity;
	final Dialog dialog;
	
	MaleSelectListener(UserInfoActivity activity, Dialog dialog) {
		userInfoActivity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		userInfoActivity.gender = "1";
		userInfoActivity.genderText.setText("男");
		this.dialog.dismiss();
	}
	
}
