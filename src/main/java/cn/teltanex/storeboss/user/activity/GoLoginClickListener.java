/*
 * Click handler on the registration success screen that goes to LoginActivity, using the
 * activity's activity field as context.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for go login button
 */
class GoLoginClickListener implements View.OnClickListener {

    final RegisterSuccessActivity activity;

    GoLoginClickListener(RegisterSuccessActivity registerSuccessActivity) {
        this.activity = registerSuccessActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.activity, LoginActivity.class);
        // These flags bring an existing LoginActivity to the top and finish the screens above it,
        // as the other login redirects do.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.activity.startActivity(intent);
    }
}
