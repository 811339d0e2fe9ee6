/*
 * Logs the user out: it clears the stored user preferences, returns RESULT_OK to whoever opened
 * this screen, opens the login screen and finishes.
 */
package cn.teltanex.storeboss.admin.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.activity.LoginActivity;

class LogoutClickListener implements View.OnClickListener {

    final SimpleMeActivity activity;

    LogoutClickListener(SimpleMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.clear();
        // The result is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK);
        Intent intent = new Intent(activity.context12, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
