/*
 * Lets Enter in the chat input send the message by running the send button's click listener.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.KeyEvent;
import android.view.View;

class SendKeyListener implements View.OnKeyListener {
    final ChatActivityZY activity;

    SendKeyListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

        // The send button's listener sends, with its login and checkChatAllowed checks.
        new SendMessageClickListener(activity).onClick(view);


            // Returning true consumes the Enter press so the input does not handle it; key-up and
            // other keys return false and keep their default handling.
            return true;
        }

        return false;
    }
}
