/*
 * Handles the reset-password reply sent by RefindPasswordSubmitListener, first closing the loading
 * dialog that listener opened. It then maps the server's code string to feedback. Code 0 shows a
 * one-button dialog whose confirm goes to login through LoginRedirectListener. Codes 1, 6, 14, 15
 * and 18 each show a short toast.
 */
package cn.teltanex.storeboss.user.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/**
 * Callback for reset password API response
 */
class RefindPasswordResponseCallback extends RequestCallBack<String> {

    final RefindPasswordSubmitListener submitListener;

    RefindPasswordResponseCallback(RefindPasswordSubmitListener refindPasswordSubmitListener) {
        this.submitListener = refindPasswordSubmitListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultJson = responseInfo.result;
        // Dismissed before the switch, so the spinner closes for every code, including ones the
        // switch does not list.
        LoadingDialog.dismissInstance();
        // The code is compared as a string. Any code other than those listed produces no message
        // at all.
        switch (JsonHelper.getCode(resultJson)) {
            case "0":
                MessageDialog dialog = new MessageDialog(submitListener.activity.context);
                dialog.setMessage("重置密码成功，请重新登录");
                dialog.setConfirmListener(new LoginRedirectListener(this));
                // With the cancel button hidden, confirm is the only button shown, and it leads to
                // login.
                dialog.hideCancelButton();
                dialog.setConfirmText("确定");
                dialog.show();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("操作失败");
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
        // A transport failure also dismisses the spinner, so the screen is not left covered by it.
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
