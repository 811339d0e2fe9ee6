/*
 * Submit handler for the registration password screen. It builds a signed register URL and sends
 * it; RegisterPasswordCallback handles the reply.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

/**
 * Listener for password submission
 */
class PasswordSubmitClickListener implements View.OnClickListener {

    final RegisterInputPasswordActivity activity;

    PasswordSubmitClickListener(RegisterInputPasswordActivity registerInputPasswordActivity) {
        this.activity = registerInputPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        String password = activity.passwordInput.getText().toString();
        // An empty password sends nothing and shows no message.
        if (StringUtils.isNotEmpty(password)) {
            // Only the MD5 hash of the password goes into the URL. The other arguments are the
            // activity's code, then its phone, then a trailing "1".
            String url = ApiUrls.buildSignedUrl(ApiUrls.registerUrl, activity.code, activity.phone, StringUtils.md5(password), "1");
            activity.sendGet(url, new RegisterPasswordCallback(this));
        }
    }
}
