/*
 * Writes unreadCount in parentheses to the Weixin chat's statusView, so 7 becomes "(7)".
 */
package cn.teltanex.storeboss.message.activity;

class SetWeixinCountRunnable implements Runnable{
	final ChatActivityWeixin activity;
	SetWeixinCountRunnable(ChatActivityWeixin a){
		this.activity = a;
	}

	@Override
	public void run() {
		activity.statusView.setText("(" + activity.unreadCount + ")");
	}
}
