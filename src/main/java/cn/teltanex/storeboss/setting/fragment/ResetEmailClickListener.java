/*
 * Copies the username and email into the fragment and checks the email format. If the format
 * passes, it sends a signed reset URL built from the email and then the username; otherwise it
 * shows a format toast.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * 验证用户信息
 */
class ResetEmailClickListener implements View.OnClickListener {
    final ResetByEmailFragment fragment;

    ResetEmailClickListener(ResetByEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.username = fragment.usernameInput.getText().toString();
        fragment.email = fragment.emailInput.getText().toString();

        // The username is not checked here; the fragment already keeps submit disabled while it is
        // empty.
        if (StringUtils.isEmail(fragment.email)) {
            String url = ApiUrls.buildSignedUrl(ApiUrls.resetPasswordEmailUrl, fragment.email, fragment.username);

            fragment.sendRequest(url, new ResetEmailCallback(this));
        } else {
            ToastUtils.showShort("请输入正确的邮箱");
        }
    }
}
