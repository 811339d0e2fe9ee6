/*
 * Called after the row closes; position is the one passed to getView.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

/**
 * 侧滑菜单按钮点击: position 为行位置, index 为按钮在菜单中的序号
 */
public interface OnSwipeActionClickListener {

	void onActionClick(int position, SwipeActionMenu menu, int index);
}
