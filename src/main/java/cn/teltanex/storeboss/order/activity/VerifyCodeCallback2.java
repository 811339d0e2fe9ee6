/*
 * Handles the reply to a verification-code submission. Code "0" hides layoutInfo and reveals
 * layoutBusinessSection. Codes 14, 15 and 18 show expired, wrong and invalid toasts, and any other
 * code only dismisses the loading dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class VerifyCodeCallback2 extends RequestCallBack<String> {
    /**
     * Despite its name, this field holds the ConfirmOrderSendCodeListener; the screen itself is
     * one level further, at activity.activity.
     */
    final ConfirmOrderSendCodeListener activity;

    VerifyCodeCallback2(ConfirmOrderSendCodeListener activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // Dismissed before the code is read, so the loading dialog closes on every reply,
        // including unlisted codes.
        LoadingDialog.dismissInstance();
        switch (JsonHelper.getCode(result)) {
            case "0":
                this.activity.activity.layoutInfo.setVisibility(View.GONE);
                this.activity.activity.layoutBusinessSection.setVisibility(View.VISIBLE);
                break;
            case "14":
                ToastUtils.showShort("验证码已过期");
                break;
            case "15":
                ToastUtils.showShort("验证码错误");
                break;
            case "18":
                ToastUtils.showShort("验证码已失效");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A network failure dismisses the dialog and leaves the code input visible for another
        // try.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
