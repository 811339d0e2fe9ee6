/*
 * Ends the pull-to-refresh state of the chat list; ChatRefreshListener posts it after loading
 * messages.
 */
package cn.teltanex.storeboss.message.activity;

class RefreshCompleteRunnable implements Runnable {
	final ChatRefreshListener listener;

	RefreshCompleteRunnable(ChatRefreshListener chatrefreshlistener) {
		listener = chatrefreshlistener;
	}

	@Override
	public void run() {
		listener.activity.listView.onRefreshComplete();
	}
}
