/*
 * Submit handler for RegisterInputCodeActivity that checks the typed code with the server before
 * moving on to password entry.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * Listener for Verify Code button click
 */
class VerifyCodeClickListener implements View.OnClickListener {

    final RegisterInputCodeActivity activity;

    VerifyCodeClickListener(RegisterInputCodeActivity registerInputCodeActivity) {
        this.activity = registerInputCodeActivity;
    }

    @Override
    public void onClick(View view) {
        // The code is stored on the activity rather than in a local, because VerifyCodeCallback2
        // reads activity.code to pass it to the next screen.
        activity.code = activity.codeInput.getText().toString();
        // Empty input makes no request and shows a toast instead. Otherwise the signed URL carries
        // the phone then the code, and a loading dialog covers the wait.
        if (StringUtils.isNotEmpty(activity.code)) {
            String url = ApiUrls.buildSignedUrl(ApiUrls.checkCodeUrl, activity.phone, activity.code);
            LoadingDialog.showDefault(activity.context);
            activity.sendGet(url, new VerifyCodeCallback2(this));
        } else {
            ToastUtils.showShort("请输入验证码！");
        }
    }
}
