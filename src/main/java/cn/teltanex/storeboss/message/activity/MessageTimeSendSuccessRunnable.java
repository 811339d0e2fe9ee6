/*
 * Runs on the UI thread after MessageTimeSendCallback marks a send successful. It redraws the list
 * and selects the position equal to the message count to show the latest entry.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class MessageTimeSendSuccessRunnable implements Runnable{
	
	final MessageTimeSendCallback owner;
	MessageTimeSendSuccessRunnable(MessageTimeSendCallback parent){
		this.owner=parent;
	}
	
	@Override
	public void run() {
		owner.activity.adapter.notifyDataSetChanged();
		((ListView)owner.activity.messageList.getRefreshableView()).setSelection(owner.activity.messages.size());
	}
	
}
