/*
 * Validates the phone reset form and sends the reset request. It copies all four fields into the
 * fragment, then checks in order that the code is exactly six characters, the password has at
 * least six, and the confirmation matches. The first failing check shows its toast and stops. Only
 * after all three pass is a signed URL built from the phone, the code and the MD5 of the password.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * 根据手机重置密码
 */
class PhoneResetClickListener implements View.OnClickListener {
    final ResetByPhoneFragment fragment;

    PhoneResetClickListener(ResetByPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        fragment.phone = fragment.phoneInput.getText().toString();
        fragment.code = fragment.codeInput.getText().toString();
        fragment.password = fragment.passwordInput.getText().toString();
        fragment.confirmPassword = fragment.confirmInput.getText().toString();

        // A 5- or 7-character code fails here, before the password is looked at.
        if (fragment.code.length() == 6) {
            if (fragment.password.length() >= 6) {
                if (fragment.confirmPassword.equals(fragment.password)) {

                    // Only the MD5 digest of the password goes into the URL.
                    String url = ApiUrls.buildSignedUrl(ApiUrls.resetPasswordPhoneUrl, fragment.phone, fragment.code, StringUtils.md5(fragment.password));

                    fragment.sendRequest(url, new ResetPhoneCallback(this));

                } else {
                    ToastUtils.showShort("两次密码输入不一致，请重试");
                }
            } else {
                ToastUtils.showShort("密码至少6位");
            }

        } else {

            ToastUtils.showShort("验证码错误，请重试");

        }
    }
}
