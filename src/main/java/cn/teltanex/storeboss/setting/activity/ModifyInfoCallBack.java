/*
 * Handles the response to saving edited user info. On success it shows a toast and closes
 * UserInfoActivity; otherwise it shows the server's message.
 */
package cn.teltanex.storeboss.setting.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ModifyInfoCallBack extends RequestCallBack<String> {
	
	final UserInfoActivity userInfoActivity;
	
	ModifyInfoCallBack(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// The loading dialog is dismissed first on both the success and failure paths, so it does
		// not stay up once the request ends.
		LoadingDialog.dismissInstance();
		String json = responseInfo.result;
		if (JsonHelper.isSuccess(json)) {
			// 如果信息修改成功，返回上一页
			ToastUtils.showShort("修改成功");
			userInfoActivity.finish();
			
		} else {
			// A server-side rejection shows the msg field from the JSON rather than a fixed text.
			ToastUtils.showShort(JsonHelper.getMsg(json));
		}
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		LoadingDialog.dismissInstance();
		ToastUtils.showShort("网络不好，请重试！");
	}
	
}
