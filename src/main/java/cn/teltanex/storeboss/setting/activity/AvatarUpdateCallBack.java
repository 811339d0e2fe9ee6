/*
 * Handles the server reply to an avatar change. The response code decides between an error toast
 * and applying the image URL held in the activity's birthday field.
 */
package cn.teltanex.storeboss.setting.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class AvatarUpdateCallBack extends RequestCallBack<String> {
	
	
	final UserInfoActivity userInfoActivity;
	
	AvatarUpdateCallBack(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		// Codes 6 and 1 both show the retry toast. Any code other than 6, 1 or 0 is ignored
		// without a message.
		switch (JsonHelper.getCode(json)) {
		case "6":
			ToastUtils.showShort("请求失败请重试");
			break;
		case "1":
			ToastUtils.showShort("请求失败请重试");
			break;
		case "0":
			// On code 0 the URL is loaded into avatarImage, with the default user drawable as both
			// placeholder and error image. It is then stored under pref_user_avatar.
			ImageUtils.displayWithResources(userInfoActivity.context, userInfoActivity.avatarImage, userInfoActivity.birthday, R.drawable.ic_user_default, R.drawable.ic_user_default);
			PrefsHelper.putString("pref_user_avatar", userInfoActivity.birthday);
			ToastUtils.showShort("更换成功");
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// Transport failures show the same retry toast as codes 6 and 1.
		ToastUtils.showShort("请求失败请重试");
	}
}
