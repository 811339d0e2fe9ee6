/*
 * Logs the user out. It clears saved user preferences, logs out of the chat service, opens
 * LoginActivity and finishes CMainActivity.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.user.activity.LoginActivity;

import com.easemob.chat.EMChatManager;

class MainLogoutClickListener implements View.OnClickListener {
    final CMainActivity activity;

    MainLogoutClickListener(CMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.clear();
        EMChatManager.getInstance().logout();
        activity.startActivity(new Intent(activity.context, LoginActivity.class));
        // Finishing after starting LoginActivity removes the main screen from the back stack, so
        // Back from login does not return to it.
        activity.finish();
    }
}
