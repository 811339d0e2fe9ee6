/*
 * Searches depth-first for the first descendant tagged "sticky" on every layout. Once the scroll
 * passes that view's top, it draws the view a second time, pinned to the top of the visible area.
 * The real view stays where it is; only a drawn copy sticks. A redraw task is posted on attach and
 * removed on detach.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 吸顶 ScrollView: 带 tag "sticky" 的子视图滚出顶部后, 停在可见区域顶部 (offset 为它下方多重绘的像素)
 */
public class StickyScrollView extends ScrollView {

	View stickyView;
	float offset = 0;
	private final StickyRedrawTask redrawTask = new StickyRedrawTask(this);

	public StickyScrollView(Context context) {
		super(context);
	}

	public StickyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Searching again on each layout picks up content that has been replaced or re-tagged.
		stickyView = getChildCount() > 0 ? findWithTag(getChildAt(0)) : null;
	}

	private View findWithTag(View view) {
		if ("sticky".equals(view.getTag())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findWithTag(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** 相对内容顶部的位置 */
	private int getTopInContent(View view) {
		int top = 0;
		while (view != null && view != this) {
			top += view.getTop();
			view = (View) view.getParent();
		}
		return top;
	}

	int getStickyLeft(View view) {
		return view.getLeft();
	}

	/**
	 * Always returns the scroll position; the view argument is not used.
	 */
	int getStickyTop(View view) {
		return getScrollY();
	}

	int getStickyRight(View view) {
		return view.getRight();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// For example, with the sticky view 300 px down the content, it is pinned once scrollY
		// exceeds 300.
		if (stickyView != null && getScrollY() > getTopInContent(stickyView) - getChildAt(0).getTop()) {
			canvas.save();
			// scrollY is the visible top in content coordinates; x uses only the view's own left,
			// not its parents'.
			canvas.translate(getStickyLeft(stickyView), getScrollY());
			stickyView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(redrawTask);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(redrawTask);
		super.onDetachedFromWindow();
	}
}
