/*
 * Shows the activity's unreadCount in parentheses in statusText; for example, 3 is shown as "(3)".
 */
package cn.teltanex.storeboss.message.activity;

class CountTitleRunnable implements Runnable {
	final ChatActivityZY activity;

	CountTitleRunnable(ChatActivityZY ZYactivity) {
		activity = ZYactivity;
	}

	@Override
	public void run() {
		activity.statusText.setText("(" + activity.unreadCount + ")");
	}
}
