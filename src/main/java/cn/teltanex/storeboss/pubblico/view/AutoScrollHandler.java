/*
 * Drives an AutoScrollViewPager's repeating advance: each message with what 0 moves the pager one
 * page and schedules the next message after the pager's interval, so the loop continues until
 * messages stop being delivered.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {

	final AutoScrollViewPager pager;

	AutoScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			case 0:
				pager.scrollToNext();
				pager.scheduleNext(pager.interval);
				break;
		}

	}
}
