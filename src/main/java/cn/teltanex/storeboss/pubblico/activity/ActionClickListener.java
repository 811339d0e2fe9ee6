/*
 * Forwards a click on its view to the owning MainActivity's toggleOnlineStatus and keeps no state
 * beyond that activity reference.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.view.View;

/** Toggles the online status. */
class ActionClickListener implements View.OnClickListener {

    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleOnlineStatus();
    }
}
