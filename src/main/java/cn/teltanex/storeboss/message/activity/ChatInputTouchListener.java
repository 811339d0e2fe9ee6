/*
 * On a touch-down in the employee chat, hides the emoji panel and then scrolls the message list to
 * its end after a 300 ms delay, using ScrollToBottomRunnable.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.MotionEvent;
import android.view.View;

class ChatInputTouchListener implements View.OnTouchListener {
	final ChatActivityEmployee activity;
	ChatInputTouchListener(ChatActivityEmployee a) {
		this.activity = a;
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.emojiPanel.setVisibility(View.GONE);
            // The scroll is posted to the list's queue with a 300 ms delay instead of running at
            // once.
            activity.messageList.postDelayed(new ScrollToBottomRunnable(this), 300);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
