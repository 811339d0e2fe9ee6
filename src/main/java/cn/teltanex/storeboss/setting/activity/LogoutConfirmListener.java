/*
 * Performs the logout once confirmed. It clears the stored user preferences, logs out of the chat
 * service, then reports RESULT_OK and finishes the setting screen.
 */
package cn.teltanex.storeboss.setting.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.easemob.chat.EMChatManager;

import cn.teltanex.storeboss.pubblico.util.UserPrefs;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final LogoutClickListener logoutClickListener;
	
	LogoutConfirmListener(LogoutClickListener listener) {
		logoutClickListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 注销的时候清除
		UserPrefs.clear();
		// 退出环信
		EMChatManager.getInstance().logout();
		// The result has to be set before finish so that the calling activity receives it.
		logoutClickListener.settingActivity.setResult(Activity.RESULT_OK);
		logoutClickListener.settingActivity.finish();
	}
	
}
