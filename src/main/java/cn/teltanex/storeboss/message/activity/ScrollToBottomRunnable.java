/*
 * Moves the employee chat's messageList to position messages.size(). ChatInputTouchListener posts
 * this with a delay on touch-down.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

 class ScrollToBottomRunnable implements Runnable {
	
	final ChatInputTouchListener parent;
	ScrollToBottomRunnable(ChatInputTouchListener c) {
		this.parent = c;
	}

	@Override
    public void run() {
        ((ListView) parent.activity.messageList.getRefreshableView()).setSelection(parent.activity.messages.size());
    }
}
