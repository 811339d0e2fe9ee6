package cn.teltanex.storeboss.admin.activity;

import android.view.View;

/**
 * Reloads the menu of the activity held by the callback.
 */
class ActivityActionClickListener implements View.OnClickListener {
    final BbxMenuCallback helper;

    ActivityActionClickListener(BbxMenuCallback actionHelper) {
        this.helper = actionHelper;
    }

    public void onClick(View v) {
        this.helper.activity.loadMenu();
    }
}
