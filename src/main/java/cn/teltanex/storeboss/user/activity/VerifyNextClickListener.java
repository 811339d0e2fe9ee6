/*
 * Submits the typed verification code for checking. It saves the code on RefindPasswordActivity.
 * If the code is non-empty, it sends a signed GET with the phone and code to the check endpoint,
 * and VerifyCodeCallback handles the reply; an empty entry only shows a prompt.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class VerifyNextClickListener implements View.OnClickListener {
    final RefindPasswordActivity activity;

    VerifyNextClickListener(RefindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code is stored on the activity before the empty check, so VerifyCodeCallback later
        // forwards exactly the code that was sent.
        activity.code = activity.codeInput.getText().toString();
        if (StringUtils.isNotEmpty(activity.code)) {
            // 创建网络参数
            String str = ApiUrls.buildSignedUrl(ApiUrls.checkCodeUrl, activity.phone, activity.code);
            LogUtils.e("=========" + str);
            LoadingDialog.showDefault(activity.context);
            activity.sendGet(str, new VerifyCodeCallback(this));
        } else {
            ToastUtils.showShort("请输入验证码！");
        }
    }
}
