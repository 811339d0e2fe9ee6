/*
 * Pages forward on a message handled by AutoScrollHandler. scheduleNext keeps at most one pending
 * message, with what 0. Touching the pager cancels the pending page turn, and releasing it
 * restarts the full interval. Leaving the window stops auto-scroll entirely. The page-turn
 * animation is slowed by swapping ViewPager's private scroller.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import java.lang.reflect.Field;

/**
 * 自动轮播的 ViewPager: startAutoScroll 后每 interval 毫秒翻到下一页, 最后一页之后回到第一页;
 * 手指按住时暂停, 离开窗口时停止。
 */
public class AutoScrollViewPager extends ViewPager {

	/**
	 * In milliseconds, and used for both the first page turn and later ones.
	 */
	long interval = 3000;
	private boolean autoScroll = false;
	private final AutoScrollHandler handler = new AutoScrollHandler(this);

	public AutoScrollViewPager(Context context) {
		super(context);
		setSlowScroller();
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSlowScroller();
	}

	/** 翻页动画放慢一倍 */
	private void setSlowScroller() {
		try {
			// Reflection on a private support-library field; if it is missing, the error is
			// printed and the default scroller stays.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			ScaleScroller scroller = new ScaleScroller(getContext(), new DecelerateInterpolator());
			scroller.setScrollFactor(2);
			field.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		autoScroll = true;
		scheduleNext(interval);
	}

	public void stopAutoScroll() {
		autoScroll = false;
		handler.removeMessages(0);
	}

	void scheduleNext(long delay) {
		// Clearing first means repeated calls never queue two page turns.
		handler.removeMessages(0);
		if (autoScroll) {
			handler.sendEmptyMessageDelayed(0, delay);
		}
	}

	void scrollToNext() {
		PagerAdapter adapter = getAdapter();
		// With no adapter or a single page there is nothing to scroll to.
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next >= adapter.getCount()) {
			// The jump from the last page back to page 0 is not animated. For example, with 3
			// pages, page 2 goes directly to 0.
			setCurrentItem(0, false);
		} else {
			setCurrentItem(next, true);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (autoScroll) {
			// getAction is compared unmasked, so extra-finger down/up events match none of these
			// branches.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				handler.removeMessages(0);
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				scheduleNext(interval);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pending messages are cleared so the handler holds no delayed work for a detached view.
		stopAutoScroll();
		super.onDetachedFromWindow();
	}
}
