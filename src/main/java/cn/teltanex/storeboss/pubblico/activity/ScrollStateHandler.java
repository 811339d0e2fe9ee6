/*
 * Handler that waits until a scrolled view comes to rest, then switches the activity's title
 * between the owner's hide and show texts.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollStateHandler extends Handler {
	
	final ScrollStopTouchListener owner;
	
	ScrollStateHandler(ScrollStopTouchListener owner){
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View scroller = (View) msg.obj;
		if (msg.what == owner.messageWhat) {
			// An unchanged scroll position means the view has stopped. For example, with a
			// threshold of 200, stopping at 350 shows hideText once and stopping at 50 shows
			// showText once; initialized tracks which text is current. A moving view is checked
			// again in 100 ms with its new position saved.
			if (owner.lastScrollY == scroller.getScrollY()) {
				if (scroller.getScrollY() > owner.scrollThreshold && owner.activity.initialized) {
					owner.activity.showTitle(owner.hideText);
					owner.activity.initialized = false;
				} else if (scroller.getScrollY() < owner.scrollThreshold) {
					if (!owner.activity.initialized) {
						owner.activity.showTitle(owner.showText);
						owner.activity.initialized = true;
					}
				}
			} else {
				owner.handler.sendMessageDelayed(owner.handler.obtainMessage(owner.messageWhat, scroller), 100);
				owner.lastScrollY = scroller.getScrollY();
			}
		}
	}
	
}
