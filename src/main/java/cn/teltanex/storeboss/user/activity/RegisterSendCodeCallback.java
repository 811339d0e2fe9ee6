/*
 * Handles the send-code reply for RegisterSendCodeListener on RegisterActivity, first closing the
 * loading dialog. Code 0 moves to RegisterInputCodeActivity with the typed phone. Code 12 offers
 * login or a different number in a dialog. Codes 6, 13 and any other code show toasts, and a
 * network failure shows its own toast.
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

/**
 * Callback for Send Code API response
 */
class RegisterSendCodeCallback extends RequestCallBack<String> {

    final RegisterSendCodeListener listener;

    RegisterSendCodeCallback(RegisterSendCodeListener registerSendCodeListener) {
        this.listener = registerSendCodeListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultJson = responseInfo.result;
        LoadingDialog.dismissInstance();

        switch (JsonHelper.getCode(resultJson)) {
            case "0":
                ToastUtils.showShort("验证码已下发，请注意查收！");
                Intent intent = new Intent(listener.activity.context, RegisterInputCodeActivity.class);
                // The phone is read from the input when the reply arrives, not taken from the
                // request. Editing the field in between would therefore pass a different number.
                intent.putExtra("phone", listener.activity.phoneInput.getText().toString());
                listener.activity.startActivity(intent);
                break;
            case "6":
                ToastUtils.showShort("验证码发送失败,请重新获取");
                break;
            case "12":
                // Confirm goes through PhoneExistsLoginListener to login and finishes this screen.
                // Cancel only dismisses the dialog, through DialogDismissListener2.
                MessageDialog messageDialog = new MessageDialog(listener.activity.activity, "该手机号已经注册");
                messageDialog.setConfirmListener(new PhoneExistsLoginListener(this));
                messageDialog.setCancelListener(new DialogDismissListener2(this));
                messageDialog.setMessage("请换个手机号或登录");
                messageDialog.setConfirmText("去登录");
                messageDialog.setCancelText("换个手机号");
                // Clearing the input before showing the dialog means choosing another number
                // starts from an empty field.
                listener.activity.phoneInput.setText("");
                messageDialog.show();
                break;
            case "13":
                ToastUtils.showShort("手机号码不合法");
                break;
            // Unlisted codes fall here, so every server reply produces some feedback.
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
