/*
 * Drives the request that sends a verification code: onStart shows the loading dialog, and success
 * or failure dismisses it.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class SendVerifyCodeCallback extends RequestCallBack<String> {
    final SubmitClerkListener owner;

    SendVerifyCodeCallback(SubmitClerkListener submitClerkListener) {
        owner = submitClerkListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialog.showCancelable(owner.activity.activity, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String responseText = responseInfo.result;
        LogUtils.e((new StringBuilder("===")).append(JsonHelper.getCode(responseText)).toString());
        // Only a successful reply starts the code button's countdown; otherwise the server's own
        // message from JsonHelper.getMsg is shown and the user can retry at once.
        if (JsonHelper.isSuccess(responseText)) {
            owner.activity.codeButton.startCountdown();
            ToastUtils.showShort("验证码已发送，请注意查收");
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(responseText));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A transport failure shows a fixed retry toast and does not start the countdown.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("请求失败请重试");
    }
}
