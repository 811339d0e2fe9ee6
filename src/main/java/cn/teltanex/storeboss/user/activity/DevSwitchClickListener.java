/*
 * Opens DevSwitchActivity from the login screen when the bound view is clicked. The intent is
 * built from the activity's stored context, and LoginActivity is not finished.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.develop.activity.DevSwitchActivity;

class DevSwitchClickListener implements View.OnClickListener {
    final LoginActivity activity;

    DevSwitchClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, DevSwitchActivity.class));
    }
}
