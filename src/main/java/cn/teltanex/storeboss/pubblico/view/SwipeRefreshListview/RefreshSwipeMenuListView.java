/*
 * Wraps any adapter so each row can slide left to reveal a menu. On down, it finds the row under
 * the finger and closes any other open row. A mostly horizontal move past the touch slop becomes a
 * swipe that drives that row's offset. On release, the row opens if dragged past half its menu
 * width and otherwise closes; at most one row is remembered as open.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 行可左滑出菜单的列表: 菜单由 MenuCreator 建, 按钮点击交给 OnSwipeActionClickListener。
 * 同时只有一行打开; 按下别处时已打开的行收起。
 */
public class RefreshSwipeMenuListView extends ListView {

	MenuCreator menuCreator;
	OnSwipeActionClickListener menuItemClickListener;
	private int listViewMode;
	private final int touchSlop;
	private float downX;
	private float downY;
	/**
	 * Row offset when the finger went down, so dragging a half-open row continues from where it
	 * was.
	 */
	private float downOffset;
	private boolean swiping;
	private SwipeRowLayout touchRow;
	private SwipeRowLayout openRow;

	public RefreshSwipeMenuListView(Context context) {
		this(context, null);
	}

	public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 下拉刷新头是列表的第一行, 数据行从位置 1 开始
		addHeaderView(new View(context), null, false);
	}

	public void setMenuCreator(MenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnSwipeActionClickListener listener) {
		this.menuItemClickListener = listener;
	}

	public void setListViewMode(int mode) {
		this.listViewMode = mode;
	}

	/** 回到初始状态: 收起打开的行 */
	public void resetState() {
		if (openRow != null) {
			openRow.close();
			openRow = null;
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Every adapter is wrapped in SwipeMenuAdapter so rows become SwipeRowLayouts; null passes
		// through unchanged.
		super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(this, adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startTouch(ev);
		}
		// Once a swipe starts, the list takes over the gesture so the row's children stop getting
		// the moves.
		return super.onInterceptTouchEvent(ev) || swiping;
	}

	private void startTouch(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		swiping = false;
		int position = pointToPosition((int) downX, (int) downY);
		// Over empty space pointToPosition gives -1, and non-row children such as the header fail
		// the instanceof check, so touchRow ends up null and no swipe can start.
		View child = getChildAt(position - getFirstVisiblePosition());
		touchRow = child instanceof SwipeRowLayout ? (SwipeRowLayout) child : null;
		if (openRow != null && openRow != touchRow) {
			openRow.close();
			openRow = null;
		}
		downOffset = touchRow == null ? 0 : touchRow.getOffset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				// For example, with a slop of 16, dx = -30 and dy = 10 starts a swipe. A left drag
				// makes dx negative, so the offset becomes 0 - (-30) = 30.
				if (!swiping && touchRow != null && Math.abs(dx) > touchSlop
						&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
					swiping = true;
				}
				if (swiping) {
					touchRow.setOffset(downOffset - dx);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (swiping) {
					swiping = false;
					// With a 200 px menu, an offset of 120 opens the row and an offset of 90
					// closes it.
					if (touchRow.getOffset() > touchRow.getMenuWidth() / 2f) {
						touchRow.open();
						openRow = touchRow;
					} else {
						touchRow.close();
					}
					// A cancel copy tells ListView to drop the press and click state built up
					// during the swipe.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}
}
