/*
 * Touch listener that, on each move event, posts a rest check to ScrollStateHandler 5 ms later so
 * the title can switch once scrolling stops. It returns false so the view still handles the touch
 * itself.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class ScrollStopTouchListener implements OnTouchListener {
	
	final BaseActivity activity;
	
	/**
	 * Message code shared with ScrollStateHandler, which ignores messages carrying any other code.
	 */
	int messageWhat;
    /**
     * Scroll offset seen at the last check; it starts at 0 and is updated only by the handler.
     */
    int lastScrollY;
	
    Handler handler;
	
	final float scrollThreshold;
	final String hideText;
	final String showText;
	
	ScrollStopTouchListener(BaseActivity activity, float scrollThreshold, String hideText, String showText){
		this.activity = activity;
		this.scrollThreshold = scrollThreshold;
		this.hideText = hideText;
		this.showText = showText;
		messageWhat = -2424241;
	    lastScrollY = 0;
		handler = new ScrollStateHandler(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			handler.sendMessageDelayed(handler.obtainMessage(messageWhat, view), 5);
		}
		return false;
	}
	
}
