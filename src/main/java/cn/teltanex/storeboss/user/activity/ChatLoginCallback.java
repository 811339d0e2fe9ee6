/*
 * Receives the result of logging in to the chat server. Success is handed to
 * ChatLoginSuccessRunnable, failure shows a toast and logs the error code and message, and
 * progress reports are ignored.
 */
package cn.teltanex.storeboss.user.activity;

import com.easemob.EMCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ChatLoginCallback implements EMCallBack {
    final LoginActivity activity;

    ChatLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The follow-up work is posted to the activity's UI thread rather than run on the thread
        // that delivers this callback.
        activity.runOnUiThread(new ChatLoginSuccessRunnable(this));
    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showShort("登录聊天服务器失败，请联系管理员！");
        LogUtils.w("登录聊天服务器失败！code:" + code + "message:" + message);
    }
}
