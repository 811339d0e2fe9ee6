/*
 * Handles the code-check reply for VerifyCodeClickListener, first closing the loading dialog. On
 * code 0 it moves to RegisterInputPasswordActivity, carrying the phone and the checked code. Codes
 * 14, 15 and 18 show toasts about the code, and any other code shows nothing.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Callback for Verify Code API response
 */
class VerifyCodeCallback2 extends RequestCallBack<String> {

    final VerifyCodeClickListener listener;

    VerifyCodeCallback2(VerifyCodeClickListener verifyCodeClickListener) {
        this.listener = verifyCodeClickListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String resultJson = responseInfo.result;
        LoadingDialog.dismissInstance();

        switch (JsonHelper.getCode(resultJson)) {
            case "0":
                Intent intent = new Intent(listener.activity.context, RegisterInputPasswordActivity.class);
                intent.putExtra("phone", listener.activity.phone);
                // activity.code holds the value VerifyCodeClickListener stored just before
                // sending. It is the code the server accepted unless the field was submitted again
                // in the meantime.
                intent.putExtra("code", listener.activity.code);
                listener.activity.startActivity(intent);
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
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，提交失败");
    }
}
