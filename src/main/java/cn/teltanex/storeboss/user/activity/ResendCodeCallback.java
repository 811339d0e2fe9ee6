/*
 * Handles the reply to a resend request from RefindPasswordActivity. Success starts a fresh
 * countdown that drives the resend label. Codes "6" and "13" show toasts, and any other code only
 * closes the loading dialog.
 */
package cn.teltanex.storeboss.user.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ResendCodeCallback extends RequestCallBack<String> {
    final ResendCodeClickListener owner;

    ResendCodeCallback(ResendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseInfoJSONStr = responseInfo.result;
        final String code = JsonHelper.getCode(responseInfoJSONStr);

        LoadingDialog.dismissInstance();
        switch (code) {
            case "0":
                ToastUtils.showShort("验证码已下发，请注意查收！");
                // The timer runs 60000 ms with 1000 ms ticks, so the label counts down in seconds
                // and then reads "重新获取" again. That lets ResendCodeClickListener accept the next
                // click. The new timer replaces the activity's countDownTimer reference.
                owner.activity.countDownTimer = new ResendCountDownTimer(owner.activity, 60000, 1000);
                owner.activity.countDownTimer.start();
                break;
            case "6":
                // "验证码发送失败！"
                ToastUtils.showShort("验证码发送失败！");
                break;
            case "13":
                // 手机号码不合法
                ToastUtils.showShort("手机号码不合法");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
