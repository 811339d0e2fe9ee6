/*
 * Scroller whose startScroll stretches or shortens every requested duration by a settable factor.
 * Example: a factor of 2.0 turns a 250 ms scroll into 500 ms, and the product is truncated to an
 * int. The default factor 1 keeps durations unchanged.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScaleScroller extends Scroller {
	private double scrollFactor = 1;

	public ScaleScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScrollFactor(double scrollFactor) {
		this.scrollFactor = scrollFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollFactor));
	}
}
