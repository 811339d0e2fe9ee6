/*
 * Timer task that sets its CutMainActivity's clickLocked flag back to false when the Timer runs
 * it, on the Timer's thread.
 */
package cn.teltanex.storeboss.pubblico.activity;

import java.util.TimerTask;

class ClickDebounceTask extends TimerTask{
    final CutMainActivity activity;
    ClickDebounceTask(CutMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.clickLocked = false;
    }

}
