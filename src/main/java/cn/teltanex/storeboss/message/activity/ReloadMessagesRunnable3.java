/*
 * Calls MessageActivity.refreshChats when run, so a conversation list reload can be posted as a
 * task.
 */
package cn.teltanex.storeboss.message.activity;

class ReloadMessagesRunnable3 implements Runnable {
	final MessageActivity activity;
	
	ReloadMessagesRunnable3(MessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.refreshChats();
	}
}
