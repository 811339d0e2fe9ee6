/*
 * Opens RefindPasswordPreActivity from the login screen on click. LoginActivity is not finished,
 * so back returns to the login form.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

class RefindPasswordPreClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RefindPasswordPreClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, RefindPasswordPreActivity.class);
        activity.startActivity(intent);
    }
}
