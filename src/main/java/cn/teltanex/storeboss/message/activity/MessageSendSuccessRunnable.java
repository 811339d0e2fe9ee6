/*
 * Redraws the chat list on the UI thread after MessageSendCallback records a successful send; it
 * does not scroll.
 */
package cn.teltanex.storeboss.message.activity;

class MessageSendSuccessRunnable implements Runnable{
	
	final MessageSendCallback owner;
	MessageSendSuccessRunnable(MessageSendCallback parent){
		this.owner=parent;
	}
	
	@Override
	public void run() {
		owner.activity.adapter.notifyDataSetChanged();
		
	}
	
}
