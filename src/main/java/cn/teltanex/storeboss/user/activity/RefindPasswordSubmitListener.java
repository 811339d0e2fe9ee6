/*
 * Submit handler for the reset-password screen. It builds a signed URL from the activity's phone,
 * code and hashed new password. It then shows a loading dialog and sends the request.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

/**
 * Listener for reset password submission
 */
class RefindPasswordSubmitListener implements View.OnClickListener {

    final RefindPasswordResultActivity activity;

    RefindPasswordSubmitListener(RefindPasswordResultActivity refindPasswordResultActivity) {
        this.activity = refindPasswordResultActivity;
    }

    @Override
    public void onClick(View view) {
        // The arguments go phone then code, the reverse of the register URL in
        // PasswordSubmitClickListener. Only the MD5 of the typed password is put in the URL.
        String url = ApiUrls.buildSignedUrl(ApiUrls.resetPasswordPhoneUrl, activity.phone, activity.code, StringUtils.md5(activity.passwordInput.getText().toString()));
        // The spinner is shown before sending; RefindPasswordResponseCallback dismisses it on both
        // success and failure.
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(url, new RefindPasswordResponseCallback(this));
    }
}
