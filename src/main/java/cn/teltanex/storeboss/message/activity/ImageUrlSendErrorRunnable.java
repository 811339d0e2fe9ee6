/*
 * Redraws the chat list after a picture-URL send fails; it reaches the activity through two owner
 * links.
 */
package cn.teltanex.storeboss.message.activity;

class ImageUrlSendErrorRunnable implements Runnable{
	
	final ImageUrlSendCallback owner;
	ImageUrlSendErrorRunnable(ImageUrlSendCallback parent){
		this.owner=parent;
	}
	
	@Override
	public void run() {
		owner.owner.activity.adapter.notifyDataSetChanged();
	}
	
}
