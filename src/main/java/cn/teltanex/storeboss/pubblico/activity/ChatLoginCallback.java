/*
 * Receives the result of a chat-server login started from WelcomeActivity. On success it posts a
 * ChatLoginSuccessTask to the activity's UI thread. On failure it shows a short toast and logs the
 * error code and message.
 */
package cn.teltanex.storeboss.pubblico.activity;

import com.easemob.EMCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ChatLoginCallback implements EMCallBack {
	
	final WelcomeActivity activity;
	
	ChatLoginCallback(WelcomeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		// Posting through runOnUiThread makes the follow-up run on the activity's main thread,
		// whatever thread reports success.
		activity.runOnUiThread(new ChatLoginSuccessTask(this));
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onError(int code, String message) {
		ToastUtils.showShort("登录聊天服务器，请联系管理员！");
		LogUtils.w("登录聊天服务器失败！code:" + code + "message:" + message);
	}
	
}
