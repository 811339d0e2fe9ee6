/*
 * Redraws the employee chat list after an image send fails. It does not scroll, because the failed
 * entry's status was already changed in the list.
 */
package cn.teltanex.storeboss.message.activity;

class ImageMessageSendErrorRunnable implements Runnable{
	
	final ImageMessageSendCallback owner;
	ImageMessageSendErrorRunnable(ImageMessageSendCallback parent){
		this.owner=parent;
	}
	
	@Override
	public void run() {
		owner.activity .adapter
		.notifyDataSetChanged();
	}
	
}
