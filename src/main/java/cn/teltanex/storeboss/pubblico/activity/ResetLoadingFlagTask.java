/*
 * When scheduled on a java.util.Timer, run executes on the timer's own thread and clears the
 * activity's flag once the chosen delay has passed.
 */
package cn.teltanex.storeboss.pubblico.activity;

import java.util.TimerTask;

/** TimerTask: resets backPressed flag to false */
class ResetLoadingFlagTask extends TimerTask {

    final MainActivity activity;

    ResetLoadingFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }
}
