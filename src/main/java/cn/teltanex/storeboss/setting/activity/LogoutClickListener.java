/*
 * Asks the user to confirm logout by showing a MessageDialog with a warning message. Only the
 * dialog's confirm button, through LogoutConfirmListener, actually logs the user out.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class LogoutClickListener implements View.OnClickListener {
	
	final SettingActivity settingActivity;
	
	LogoutClickListener(SettingActivity activity) {
		settingActivity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(settingActivity.activity);
		dialog.setMessage((CharSequence) "退出后您将不能查看您的个人数据，确定退出吗？");
		dialog.setConfirmListener(new LogoutConfirmListener(this));
		dialog.show();
	}
	
}
