/*
 * Receives the result of a blacklist HTTP request made for the chat screen. Each outcome first
 * closes the shared loading dialog, then shows a toast saying whether blocking the other party
 * worked.
 */
package cn.teltanex.storeboss.message.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class BlacklistCallback extends RequestCallBack<Object> {
    final ChatActivityEmployee employee;

    BlacklistCallback(ChatActivityEmployee employee) {
        this.employee = employee;
    }

    @Override
    public void onSuccess(ResponseInfo<Object> responseInfo) {
        LoadingDialog.dismissInstance();
        // The result is cast to String, so this callback expects the request to deliver its body
        // as text. Success here depends on the parsed JSON, not just on the HTTP call completing.
        if (JsonHelper.isSuccess((String) responseInfo.result)) {
            // The toast tells the user the block applies from the next chat, not the current one.
            ToastUtils.showShort("您已成功将对方拉入黑名单,下次聊天将生效");
        } else {
            ToastUtils.showShort("拉入黑名单失败");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("拉入黑名单失败");
    }
}
