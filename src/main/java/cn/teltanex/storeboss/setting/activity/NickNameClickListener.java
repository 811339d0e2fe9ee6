/*
 * Opens ModifyNickNameActivity with the loaded user name passed in the nn extra. It is started for
 * a result, so UserInfoActivity gets the outcome back under request code 3223.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.user.entity.UserInfo;

class NickNameClickListener implements View.OnClickListener {
	
	final UserInfoCallBack callback;
	final UserInfo userInfo;
	
	NickNameClickListener(UserInfoCallBack callback, UserInfo userInfo) {
		this.callback = callback;
		this.userInfo = userInfo;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(callback.userInfoActivity.context, ModifyNickNameActivity.class);
		intent.putExtra("nn", userInfo.userName);
		callback.userInfoActivity.startActivityForResult(intent,3223);
			
	}
}
