/*
 * Handles the reply to the verification-code request sent from RefindPasswordPreActivity and turns
 * each result code into a screen or a message. Code "0" opens RefindPasswordActivity with the
 * phone number. Code "12" shows a dialog whose buttons are LoginRedirectDialogListener and
 * DialogDismissListener. Codes "2", "13", "6" and any unknown code show toasts.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class PreSendCodeCallback extends RequestCallBack<String> {
    final PreSendCodeClickListener owner;

    PreSendCodeCallback(PreSendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String responseInfoJSONStr = responseInfo.result;
        final String code = JsonHelper.getCode(responseInfoJSONStr);
        // The dialog is dismissed before the switch, so every code, including an unlisted one,
        // closes it.
        LoadingDialog.dismissInstance();

        switch (code) {
            case "0":   // 验证码下发，转向找回密码页面
                ToastUtils.showShort("验证码已下发，请注意查收！");
                Intent intent = new Intent(owner.activity.context, RefindPasswordActivity.class);
                // The phone is read again from the input field when the reply arrives. An edit
                // made while the request was pending therefore changes the number passed on.
                intent.putExtra("phone", owner.activity.phoneInput.getText().toString());
                owner.activity.startActivity(intent);
                break;
            case "12":  // 手机号已登录
                MessageDialog messageDialog = new MessageDialog(owner.activity.activity, "手机号已登录");
                // Passing this lets both listeners reach the activity through
                // owner.owner.activity.
                messageDialog.setConfirmListener(new LoginRedirectDialogListener(this));
                messageDialog.setCancelListener(new DialogDismissListener(this));
                messageDialog.setMessage("该号码已经注册掌药，是否直接登录？");
                messageDialog.setConfirmText("去登录");
                messageDialog.setCancelText("取消");
                messageDialog.show();
                break;
            case "2":   // 手机号未注册
                ToastUtils.showShort("该手机号尚未注册，可返回注册");
                break;
            case "13":  // 手机号不合法
                ToastUtils.showShort("手机号码不合法");
                break;
            case "6":   // 验证码发送失败
                ToastUtils.showShort("验证码发送失败,请重新获取");
                break;
            // Unlisted codes show the same resend prompt as code "6".
            default:
                ToastUtils.showShort("验证码发送失败，请重新获取");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
