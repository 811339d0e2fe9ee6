/*
 * Click handler that checks the phone number in etFirstInput and requests a verification code for
 * it, passing "3" as the extra URL argument. The reply goes to VerifyCodeCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

/**
 * 发送验证码监听器
 */
class SendVerifyCodeListener implements View.OnClickListener {
    final BConfirmOrderActivity activity;

    SendVerifyCodeListener(BConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isEmptyString(activity.etFirstInput.getText().toString())) {
            ToastUtils.showShort("请输入手机号");
        } else if (activity.etFirstInput.getText().toString().length() != 11) {
            // Length alone decides this branch, so any 11-character text goes on to the label
            // check.
            ToastUtils.showShort("请输入11位手机号");
        } else if ("发送验证码".equals(activity.tvSendCode.getText().toString())) {
            // 发送验证码
            String verifyCodeUrl = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeUrl, activity.etFirstInput.getText().toString(), "3");
            // The request is sent only while tvSendCode reads "发送验证码"; clicks while the label
            // shows anything else do nothing.
            LogUtils.e("=========" + verifyCodeUrl);
            LoadingDialog.showDefault(activity.context);
            activity.sendGet(verifyCodeUrl, new VerifyCodeCallback(this));
        }
    }
}
