/*
 * On click, reads the phone and password fields of LoginActivity and passes both to login2 as raw
 * text, with no trimming or checks here.
 */
package cn.teltanex.storeboss.user.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login2(
                activity.phoneInput.getText().toString(),
                activity.passwordInput.getText().toString()
        );
    }
}
