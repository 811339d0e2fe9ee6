/*
 * Opens RegisterActivity from the login screen on click. LoginActivity stays on the back stack
 * beneath it.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
