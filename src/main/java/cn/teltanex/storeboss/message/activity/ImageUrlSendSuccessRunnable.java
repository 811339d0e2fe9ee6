/*
 * Redraws the chat list after a picture-URL send succeeds. It then selects the position equal to
 * the message count, so the view moves to the newest entry.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ImageUrlSendSuccessRunnable implements Runnable{
	
	final ImageUrlSendCallback owner;
	ImageUrlSendSuccessRunnable(ImageUrlSendCallback parent){
		this.owner=parent;
	}

	@Override
	public void run() {
		owner.owner.activity.adapter.notifyDataSetChanged();
		((ListView)owner.owner.activity.messageList.getRefreshableView()).setSelection(owner.owner.activity.messages.size());
	}
	
}
