package cn.teltanex.storeboss.admin.activity;

import android.view.View;

/**
 * Forwards the click to the activity held by the helper.
 */
class ActivityActionClickListener implements View.OnClickListener {
    final ActionHelper helper;

    ActivityActionClickListener(ActionHelper actionHelper) {
        this.helper = actionHelper;
    }

    public void onClick(View v) {
        this.helper.activity.onAction();
    }
}
