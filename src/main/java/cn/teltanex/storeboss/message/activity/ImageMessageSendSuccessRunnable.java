/*
 * Redraws the chat list after an image send succeeds. It then selects the position equal to the
 * message count, which moves the view to the end of the conversation.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ImageMessageSendSuccessRunnable implements Runnable{
	
	final ImageMessageSendCallback owner;
	ImageMessageSendSuccessRunnable(ImageMessageSendCallback parent){
		this.owner=parent;
	}
	
	@Override
	public void run() {
		owner.activity.adapter.notifyDataSetChanged();
		((ListView)owner.activity.messageList.getRefreshableView()).setSelection(owner.activity.messages.size());
	}
	
}
