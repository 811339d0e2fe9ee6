/*
 * Send-code handler for RegisterActivity. It builds a signed phone-code URL from the typed number,
 * logs it, shows a loading dialog and sends it. RegisterSendCodeCallback handles the reply.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

/**
 * Listener for Send Code button click
 */
class RegisterSendCodeListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSendCodeListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void onClick(View view) {
        // The trailing "0" is the same argument ResendCodeClickListener2 passes to this endpoint.
        String url = ApiUrls.buildSignedUrl(ApiUrls.phoneCodeUrl, activity.phoneInput.getText().toString(), "0");
        LogUtils.e("=========" + url);
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(url, new RegisterSendCodeCallback(this));
    }
}
