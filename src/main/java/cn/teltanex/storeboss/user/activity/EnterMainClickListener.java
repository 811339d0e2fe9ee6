/*
 * Click handler that leaves the registration progress screen for MainActivity, using the
 * activity's activity field as context.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.activity.MainActivity;

/**
 * Click listener to enter main activity
 */
class EnterMainClickListener implements View.OnClickListener {

    final RegisterProgressActivity activity;

    EnterMainClickListener(RegisterProgressActivity registerProgressActivity) {
        this.activity = registerProgressActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity in the
        // task. It then reuses that instance through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.activity.startActivity(intent);
    }
}
