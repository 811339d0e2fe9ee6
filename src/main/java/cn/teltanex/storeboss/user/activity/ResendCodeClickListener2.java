/*
 * Resend handler for RegisterInputCodeActivity. It does nothing while a countdown runs; otherwise
 * it requests a new code for the activity's phone.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

/**
 * Listener for Resend Code button click
 */
class ResendCodeClickListener2 implements View.OnClickListener {

    final RegisterInputCodeActivity activity;

    ResendCodeClickListener2(RegisterInputCodeActivity registerInputCodeActivity) {
        this.activity = registerInputCodeActivity;
    }

    @Override
    public void onClick(View view) {
        // The label text is the gate. CodeCountDownTimer shows seconds while counting and restores
        // exactly this text in onFinish, so clicks during the countdown are ignored.
        if ("重新获取".equals(activity.resendView.getText().toString())) {
            String url = ApiUrls.buildSignedUrl(ApiUrls.phoneCodeUrl, activity.phone, "0");
            LogUtils.e("=========" + url);
            LoadingDialog.showDefault(activity.context);
            activity.sendGet(url, new ResendCodeCallback2(this));
        }
    }
}
