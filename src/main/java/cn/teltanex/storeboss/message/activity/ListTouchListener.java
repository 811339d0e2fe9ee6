/*
 * Hides the extra-tools panel when a touch starts on the chat list, then moves the list to its end
 * 300 ms later.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {
	final ChatActivityWeixin activity;

	ListTouchListener(ChatActivityWeixin chatactivity) {
		activity = chatactivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Action 0 is MotionEvent.ACTION_DOWN, so moves and lifts are ignored.
		if (event.getAction() == 0) {
			activity.moreView.setVisibility(View.GONE);
			activity.listView.postDelayed(new ScrollToBottomRunnable2(this),
					300);
		}
		// Returning false leaves the touch to the list, so scrolling still works.
		return false;
	}
}
