/*
 * Fills UserInfoActivity from the user-info response. The top bar is hidden first; on success, the
 * userInfo field is parsed to set the avatar, nickname, gender and birthday and to make the
 * nickname row clickable. A failed request shows the empty view with a RetryLoadListener that
 * reloads the data.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.user.entity.UserInfo;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class UserInfoCallBack extends RequestCallBack<String> {
	
	final UserInfoActivity userInfoActivity;
	
	UserInfoCallBack(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		LogUtils.e("user result ========="+json);
		// This runs before the success check, so the top bar is hidden even when the JSON reports
		// failure.
		userInfoActivity.hideTopBar();
		if (JsonHelper.isSuccess(json)) {
			UserInfo userInfo = JsonHelper.fromJsonField(json, UserInfo.class, "userInfo");
			if (userInfo != null) {
				// An empty avatar, name or birthday value leaves the current view content
				// unchanged.
				if (!TextUtils.isEmpty(userInfo.avatar)) {
					ImageUtils.displayCached((Context) userInfoActivity.context, (View) userInfoActivity.avatarImage, userInfo.avatar);
				}
				if (!TextUtils.isEmpty(userInfo.userName)) {
					userInfoActivity.nicknameText.setText(userInfo.userName);
				}
				
				// The raw gender code is always stored on the activity. Codes other than 1, 0 and
				// 3 leave genderText unchanged.
				userInfoActivity.gender = userInfo.gender;//设置性别的
				switch(userInfo.gender){
				case "1":userInfoActivity.genderText.setText("男");break;
				case "0":userInfoActivity.genderText.setText("女");break;
				case "3":userInfoActivity.genderText.setText("请选择男女");break;
				}
				
				if (!TextUtils.isEmpty(userInfo.birthday)) {
					userInfoActivity.birthdayText.setText(userInfo.birthday);
				}
				// The nickname listener is attached only after a successful parse, because it
				// needs the loaded userInfo for the current name.
				userInfoActivity.nicknameRow.setOnClickListener(new NickNameClickListener(this, userInfo));
			}
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		userInfoActivity.showEmptyViewWithListener(new RetryLoadListener(this));
	}
	
}
