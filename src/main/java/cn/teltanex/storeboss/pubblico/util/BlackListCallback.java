/*
 * Handles the reply to the blacklist-check GET request sent by BlackListChecker. Both outcomes
 * first dismiss the loading dialog that BlackListChecker showed before sending. A reply that
 * JsonHelper reports as successful is treated as "blocked", so a toast is shown and the stored
 * CompletionListener is not called. Any other reply lets the caller continue through the listener.
 * A network failure shows a toast and also skips the listener.
 */
package cn.teltanex.storeboss.pubblico.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BlackListCallback extends RequestCallBack<String> {
    /**
     * May be null; it is only invoked when the reply is not a success.
     */
    final CompletionListener callback;
    final BlackListChecker owner;

    BlackListCallback(BlackListChecker owner, CompletionListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        // Success here means a block exists, so the chat flow stops at this branch.
        if (JsonHelper.isSuccess(responseInfo.result)) {
            ToastUtils.showShort("您已被对方加入黑名单");
            // User type "2" gets the message saying the other side blocked them; every other type
            // gets the message saying they blocked the other side. Because ToastUtils reuses one
            // Toast, this text replaces the first toast's text.
            if("2".equals(PrefsHelper.getString("pref_user_usertype")))
                ToastUtils.showShort("您已被对方拉黑，无法聊天，您可以删除该条聊天消息");
            else
                ToastUtils.showShort("您已将对方拉黑，无法聊天，您可以删除该条聊天消息");
        } else {
            if (callback != null) callback.onComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        // The listener is not called on failure, so the caller's follow-up action never runs.
        ToastUtils.showShort("消息功能暂时无法使用");
    }
}
