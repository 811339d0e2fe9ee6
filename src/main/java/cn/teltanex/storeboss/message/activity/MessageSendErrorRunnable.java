/*
 * Redraws the chat list on the UI thread after MessageSendCallback records a failed send; it does
 * not scroll.
 */
package cn.teltanex.storeboss.message.activity;

class MessageSendErrorRunnable implements Runnable{
	
	final MessageSendCallback owner;
	MessageSendErrorRunnable(MessageSendCallback parent){
		this.owner=parent;
	}
	
	@Override
	public void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
	
}
