/*
 * Validates the two password fields on submit. If they pass, it sends the user id and an MD5 of
 * the new password to the set-password endpoint, and SetPasswordCallback receives the reply.
 */
package cn.teltanex.storeboss.setting.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SetPasswordClickListener implements View.OnClickListener {

    final SetPasswordActivity activity;

    SetPasswordClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.newPassword = activity.passwordInput.getText().toString();
        activity.confirmPassword = activity.confirmInput.getText().toString();
        // Checks run in order and stop at the first failure: all blank, then fewer than 6
        // characters with spaces counted, then a mismatch. For example, "abc12" fails the length
        // check before the confirmation is compared.
        if (activity.newPassword.trim().length() == 0) {
            ToastUtils.showShort("密码不能为空格");
        }else if(activity.newPassword.length() < 6){
            ToastUtils.showShort("密码至少6位");
        }  else if(!activity.confirmPassword.equals(activity.newPassword)){
            ToastUtils
                    .showShort("两次输入的密码不一致，请重试");
        }else {
            // Only the MD5 digest goes into the URL built by buildSignedUrl; the plain password
            // does not.
            String param = ApiUrls.buildSignedUrl(ApiUrls.setPasswordUrl, activity.userId, StringUtils.md5(activity.newPassword));
            activity.sendGet(param, new SetPasswordCallback(this));
        }
    }

}
