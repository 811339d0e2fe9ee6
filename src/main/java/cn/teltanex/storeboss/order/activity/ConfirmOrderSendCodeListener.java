/*
 * Handles the verify tap in BConfirmOrderActivity. It first checks that a code was typed and that
 * phoneNumber is set. It then builds a signed URL from checkCodeUrl, the phone number and the
 * code, shows the loading dialog and sends a GET answered by VerifyCodeCallback2.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.util.LogUtils;

class ConfirmOrderSendCodeListener implements View.OnClickListener {
    final BConfirmOrderActivity activity;

    ConfirmOrderSendCodeListener(BConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typed code is checked before phoneNumber, so if both are empty only the enter-code
        // prompt appears.
        if (StringUtils.isEmptyString(activity.etSecondInput.getText().toString())) {
            ToastUtils.showShort("请输入验证码");
        } else if (StringUtils.isEmptyString(activity.phoneNumber)) {
            // An empty phoneNumber means no code has been requested yet, hence the
            // get-a-code-first prompt.
            ToastUtils.showShort("请先获取验证码");
        } else {
            String url = ApiUrls.buildSignedUrl(ApiUrls.checkCodeUrl,
                    activity.phoneNumber, activity.etSecondInput.getText().toString());
            // Logs the whole signed URL, phone number and code included, at error level.
            LogUtils.e("=========" + url);
            // Shown before the request starts; nothing in this method dismisses it.
            LoadingDialog.showDefault(activity.context);
            activity.sendGet(url, new VerifyCodeCallback2(this));
        }
    }
}
