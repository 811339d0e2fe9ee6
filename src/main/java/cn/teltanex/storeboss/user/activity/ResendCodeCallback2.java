/*
 * Handles the resend-code reply for ResendCodeClickListener2, first closing the loading dialog. On
 * code 0 it creates and starts a new CodeCountDownTimer on the activity. Codes 6 and 13 show
 * toasts, and other codes show nothing.
 */
package cn.teltanex.storeboss.user.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Callback for Resend Code API response
 */
class ResendCodeCallback2 extends RequestCallBack<String> {

    final ResendCodeClickListener2 listener;

    ResendCodeCallback2(ResendCodeClickListener2 resendCodeClickListener) {
        this.listener = resendCodeClickListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultJson = responseInfo.result;
        LoadingDialog.dismissInstance();

        switch (JsonHelper.getCode(resultJson)) {
            case "0":
                ToastUtils.showShort("验证码已下发，请注意查收！");
                // 60 * 1000 ms with 1000 ms ticks gives a 60-second countdown whose labels count
                // down in seconds until onFinish restores the retry label. The new timer replaces
                // any earlier reference in the activity field.
                listener.activity.countDownTimer = new CodeCountDownTimer(listener.activity, 60 * 1000, 1000);
                listener.activity.countDownTimer.start();
                break;
            case "6":
                ToastUtils.showShort("验证码发送失败！");
                break;
            case "13":
                ToastUtils.showShort("手机号码不合法");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The label is not touched on failure, so it still shows the retry text and the user can
        // resend at once.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
