/*
 * Resends the verification code only when the resend label reads "重新获取", the text
 * ResendCountDownTimer sets when it finishes. While the label shows remaining seconds, clicks do
 * nothing.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

class ResendCodeClickListener implements View.OnClickListener {
    final RefindPasswordActivity activity;

    ResendCodeClickListener(RefindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("重新获取".equals(activity.resendView.getText().toString())) {
            // 创建网络参数
            String str = ApiUrls.buildSignedUrl(ApiUrls.cellphoneCodeUrl, activity.phone, "1");
            LogUtils.e("=========" + str);
            LoadingDialog.showDefault(activity.context);
            activity.sendGet(str, new ResendCodeCallback(this));
        }
    }
}
