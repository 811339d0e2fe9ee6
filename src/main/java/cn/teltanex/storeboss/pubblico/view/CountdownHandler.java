/*
 * Advances a TimeButton countdown by one second per message, showing whole seconds followed by the
 * button's suffix. When the count passes zero it reattaches the phone-number watcher, styles and
 * enables the button only if the phone field holds at least 11 characters, restores the normal
 * text, and resets the countdown.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import cn.teltanex.storeboss.R;

class CountdownHandler extends Handler {
    /*package*/
    final TimeButton button;

    CountdownHandler(TimeButton button) {
        this.button = button;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void handleMessage(Message msg) {
        // The text is shown before subtracting. Example: starting at 3000 the button shows 3, 2,
        // 1, then 0, and on that last tick remainingMillis becomes -1000 and the finish branch
        // runs.
        button.setText(button.remainingMillis / 1000 + button.suffix);
        button.remainingMillis -= 1000;
        if (button.remainingMillis < 0) {
            button.phoneEdit.addTextChangedListener(button.phoneWatcher);
            if (button.phoneEdit.getText().toString().length() >= 11) {
                button.setBackground(button.getResources().getDrawable(R.drawable.zhuce_margin_top_bg));
                button.setTextColor(Color.parseColor("#a7d445"));
                button.setText(button.normalText);
                button.setEnabled(true);
            } else {
                button.setEnabled(false);
                button.setTextColor(Color.parseColor("#cccccc"));
                button.setBackgroundResource(R.drawable.zhuce_margin_top_noclick);
            }
            button.setText(button.normalText);
            // resetCountdown is called on both branches, whether or not the button ends up
            // enabled.
            button.resetCountdown();
        }
    }
}
