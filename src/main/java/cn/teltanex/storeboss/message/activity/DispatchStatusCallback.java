/*
 * Handles the server reply to a dispatch-status request from the chat screen. When the JSON code
 * is "0", it stores "false" under pref_dispatch_end and commits the change. Any other code leaves
 * the preference as it was, and so does a network failure, because onFailure does nothing.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DispatchStatusCallback extends RequestCallBack<String> {
	final ChatActivityWeixin activity;

	DispatchStatusCallback(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String json = responseInfo.result;
		String code = JsonHelper.getCode(json);
		if (code.equals("0")) {
			// 更新分诊消息的状态
			activity.prefsEditor.putString("pref_dispatch_end", "false");
			activity.prefsEditor.commit();
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
