/*
 * Shows the order-manager chat's newMessageCount in parentheses on inputView, so 3 becomes "(3)".
 */
package cn.teltanex.storeboss.message.activity;

class SetOrderCountRunnable implements Runnable{
	final ChatActivityOrderManager activity;
	SetOrderCountRunnable(ChatActivityOrderManager a){
		this.activity = a;
	}

	@Override
	public void run() {
		activity.inputView.setText("(" + activity.newMessageCount + ")");
	}
}
