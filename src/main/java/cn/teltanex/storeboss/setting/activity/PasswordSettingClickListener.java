/*
 * Routes the password entry on the account screen. With a phone on record it opens
 * SetPasswordActivity, otherwise ResetPasswordActivity. Neither screen is started for a result.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.StringUtils;

/**
 * 有手机号时进入设置密码页，否则进入找回密码页
 *
 */
class PasswordSettingClickListener implements View.OnClickListener {

    final MyAccountActivity activity;

    PasswordSettingClickListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // StringUtils.isEmptyString picks the branch, so an empty phone string leads to the
        // recovery screen.
        if (!StringUtils.isEmptyString(activity.phone)) {
            Intent intent = new Intent();
            intent.setClass(activity.activity, SetPasswordActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity.activity, ResetPasswordActivity.class);
            activity.startActivity(intent);
        }
    }

}
