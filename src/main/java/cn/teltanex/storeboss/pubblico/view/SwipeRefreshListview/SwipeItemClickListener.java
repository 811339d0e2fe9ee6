package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

import android.view.View;

/**
 * Handles a tap on the menu button at index. It closes the row first, then reports the row's
 * position as last bound, plus its menu, to the list's listener if one is set.
 */
class SwipeItemClickListener implements View.OnClickListener {
	final RefreshSwipeMenuListView listView;
	final SwipeRowLayout row;
	final int index;

	SwipeItemClickListener(RefreshSwipeMenuListView listView, SwipeRowLayout row, int index) {
		this.listView = listView;
		this.row = row;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		row.close();
		if (listView.menuItemClickListener != null) {
			listView.menuItemClickListener.onActionClick(row.position, row.menu, index);
		}
	}
}
