/*
 * Processes the upload response for a compressed avatar. On success it stores the returned image
 * URL on UserInfoActivity and calls the activity's saveBirthday; otherwise it shows a failure
 * toast.
 */
package cn.teltanex.storeboss.setting.activity;

import cn.teltanex.storeboss.user.entity.UserInfoData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Extends the raw RequestCallBack, so the result is an untyped Object and is read through
 * toString().
 */
class AvatarUploadCallBack extends RequestCallBack {
	
	final AvatarSelectListener avatarSelectListener;
	
	AvatarUploadCallBack(AvatarSelectListener listener) {
		avatarSelectListener = listener;
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String json = responseInfo.result.toString();
		if(JsonHelper.isSuccess(json)){
			UserInfoData userData = JsonHelper.fromJson(json, UserInfoData.class);
			if(userData!=null){
				// The URL is placed in the activity's birthday field before saveBirthday is
				// called, so the value is in place when that call runs.
				avatarSelectListener.userInfoActivity.birthday = userData.data.imgUrl;
				LogUtils.w("avatar==="+avatarSelectListener.userInfoActivity.birthday);
				avatarSelectListener.userInfoActivity.saveBirthday();
			}
			// This toast shows only when the JSON says the upload succeeded.
			ToastUtils.showShort("更换头像成功");
		} else {
			ToastUtils.showShort("上传头像失败");
		}
	}
	
	@Override
	public void onFailure(HttpException e, String s) {
		// A network failure shows the same toast as an upload the server rejects.
		ToastUtils.showShort("上传头像失败");
	}
	
}
