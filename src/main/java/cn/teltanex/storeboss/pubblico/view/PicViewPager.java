/*
 * A ViewPager that swallows IllegalArgumentException from its touch handling and reports the event
 * as not handled.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 图片浏览用的 ViewPager: 双指缩放图片时 ViewPager 可能收到不成对的触点而抛异常, 这里忽略该事件
 */
public class PicViewPager extends ViewPager {

	public PicViewPager(Context context) {
		super(context);
	}

	public PicViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false drops only the failing event, so later events in the gesture still reach
		// the pager.
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
