/*
 * Timer task for TimeButton that only sends an empty message with what 1 to the button's handler.
 * The UI work therefore runs in CountdownHandler on the handler's thread, not on the timer's
 * thread.
 */
package cn.teltanex.storeboss.pubblico.view;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    /*package*/
    final TimeButton button;

    CountdownTimerTask(TimeButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.handler.sendEmptyMessage(1);
    }
}
