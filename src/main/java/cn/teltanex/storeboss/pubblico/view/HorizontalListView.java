/*
 * Draws adapter items left to right. On each layout pass it drops children scrolled off either
 * edge into removedViews, adds children to fill the gaps, and places them at displayOffset.
 * Gestures and flings only change scrollOffset and request a layout. The lock on this object is
 * shared by layout, reset and fling start.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 横向列表: 只为可见的项建视图, 滑出的视图回收再用; 支持拖动, 快速滑动和点击/长按项
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	ListAdapter adapter;
	/** 第一个可见项的前一个位置 */
	int firstVisibleIndex = -1;
	/**
	 * Adapter position of the next item to add on the right.
	 */
	private int rightViewIndex = 0;
	/**
	 * The scroll offset already applied in the last layout pass.
	 */
	private int currentX;
	/** 目标滚动位置, 手势和快速滑动改它, 下一次布局时生效 */
	int scrollOffset;
	/**
	 * The largest scroll offset, known only once the last item has been added; until then
	 * scrolling right is unbounded.
	 */
	private int maxX = Integer.MAX_VALUE;
	/**
	 * Left coordinate of the first child, usually zero or negative.
	 */
	private int displayOffset = 0;
	private Scroller scroller;
	private GestureDetector gesture;
	/**
	 * Recycled children. poll returns null when empty, so the adapter then builds a new view.
	 */
	private final Queue<View> removedViews = new LinkedList<View>();
	/**
	 * Set by the data observer; the next layout rebuilds all children.
	 */
	boolean dataChanged = false;
	AdapterView.OnItemSelectedListener onItemSelectedListener;
	AdapterView.OnItemClickListener onItemClickListener;
	AdapterView.OnItemLongClickListener onItemLongClickListener;
	private final DataSetObserver dataObserver = new HorizontalDataObserver(this);

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private synchronized void initView() {
		firstVisibleIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		scrollOffset = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gesture = new GestureDetector(getContext(), new HorizontalGestureListener(this));
	}

	@Override
	public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		onItemLongClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public View getSelectedView() {
		// There is no selection model; setSelection below also does nothing.
		return null;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			// The old adapter is unregistered so its changes no longer mark this view dirty.
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		reset();
	}

	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With a height that is not exact, the view takes the height of item 0 measured
		// unconstrained. Only item 0 is measured, so taller later items are clipped.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
			View child = adapter.getView(0, null, this);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			setMeasuredDimension(getMeasuredWidth(), child.getMeasuredHeight());
		}
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Children without params are given WRAP_CONTENT width and MATCH_PARENT height.
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		if (dataChanged) {
			// The scroll position is carried over the rebuild, so after a data change the list
			// reopens at the same offset rather than at 0.
			int oldX = currentX;
			initView();
			removeAllViewsInLayout();
			scrollOffset = oldX;
			dataChanged = false;
		}
		// A running fling supplies the next offset.
		if (scroller.computeScrollOffset()) {
			scrollOffset = scroller.getCurrX();
		}
		// The offset is clamped to the range 0..maxX, and the fling stops at either end.
		if (scrollOffset <= 0) {
			scrollOffset = 0;
			scroller.forceFinished(true);
		}
		if (scrollOffset >= maxX) {
			scrollOffset = maxX;
			scroller.forceFinished(true);
		}
		// dx is negative when scrolling toward later items. For example, currentX 100 and
		// scrollOffset 130 give dx −30, so every child moves 30px left.
		int dx = currentX - scrollOffset;
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		// Recorded only after children are placed, so the next pass measures dx from what is on
		// screen.
		currentX = scrollOffset;
		if (!scroller.isFinished()) {
			// While the fling is still running, another layout pass is queued through
			// RelayoutTask.
			post(new RelayoutTask(this));
		}
	}

	private void fillList(int dx) {
		int edge = 0;
		// With no children, both edges start at 0.
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);
		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, int dx) {
		// Items are added while the shifted right edge is still inside the view.
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, removedViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();
			if (rightViewIndex == adapter.getCount() - 1) {
				// maxX is the content width minus the view width, floored at 0. For example, with
				// currentX 0, a total width of 800 and a view 480 wide, maxX is 320. A list
				// shorter than the view never scrolls.
				maxX = Math.max(0, currentX + rightEdge - getWidth());
			}
			rightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, int dx) {
		// firstVisibleIndex is −1 when item 0 is already shown, which ends the loop.
		while (leftEdge + dx > 0 && firstVisibleIndex >= 0) {
			View child = adapter.getView(firstVisibleIndex, removedViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			firstVisibleIndex--;
			// displayOffset moves left by the width of each child added in front.
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		// Children whose shifted right edge is at or left of 0 are recycled. Their width is added
		// to displayOffset, so the remaining first child keeps its position.
		while (child != null && child.getRight() + dx <= 0) {
			displayOffset += child.getMeasuredWidth();
			removedViews.offer(child);
			removeViewInLayout(child);
			firstVisibleIndex++;
			child = getChildAt(0);
		}
		child = getChildAt(getChildCount() - 1);
		// Children starting at or right of the view's width are recycled, and rightViewIndex steps
		// back so they are added again when scrolled into view.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			removedViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			// dx is applied once to the first child's left edge; the rest follow from the widths.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				// Each next child starts after the previous child's width plus that child's right
				// padding.
				left += childWidth + child.getPaddingRight();
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get the event first so item views still receive touches. The gesture detector
		// sees every event regardless.
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gesture.onTouchEvent(ev);
		return handled;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// velocityX is negated because a leftward swipe (negative velocity) should raise the
			// offset. The fling is bounded to 0..maxX.
			scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		requestLayout();
		return true;
	}

	boolean handleDown(MotionEvent e) {
		// A new touch stops any running fling where it is.
		scroller.forceFinished(true);
		return true;
	}
}
