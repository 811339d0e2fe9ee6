/*
 * Runs on the UI thread after ImageSendCallback marks an entry failed. It redraws the list and
 * selects the position equal to the message count to show the end of the conversation.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ListRefreshOnErrorRunnable implements Runnable{
	
	final ImageSendCallback owner;
	ListRefreshOnErrorRunnable(ImageSendCallback parent){
		this.owner=parent;
	}

	@Override
	public void run() {
		owner.wrapper.employee.adapter.notifyDataSetChanged();
		((ListView)owner.wrapper.employee.messageList.getRefreshableView()).setSelection(owner.wrapper.employee.messages.size());
	}
	
}
