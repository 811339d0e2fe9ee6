/*
 * Moves the chat list selection to position messages.size(). ListTouchListener posts it 300 ms
 * after a touch starts, once the tools panel is hidden.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ScrollToBottomRunnable2 implements Runnable {
	final ListTouchListener touchListener;

	ScrollToBottomRunnable2(ListTouchListener touchListener2) {
		touchListener = touchListener2;
	}

	@Override
	public void run() {
		ListView list = touchListener.activity.listView
				.getRefreshableView();
		list.setSelection(touchListener.activity.messages.size());
	}
}
