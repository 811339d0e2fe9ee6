/*
 * Wraps the given adapter so that each content view sits inside a SwipeRowLayout. Every counting,
 * id, type and observer call is forwarded unchanged, so the list behaves like the wrapped adapter.
 * Only getView adds the row and its menu.
 */
package cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * 把原 adapter 的每一行放进带侧滑菜单的 SwipeRowLayout
 */
class SwipeMenuAdapter implements ListAdapter {

	final ListAdapter adapter;
	final RefreshSwipeMenuListView listView;

	SwipeMenuAdapter(RefreshSwipeMenuListView listView, ListAdapter adapter) {
		this.listView = listView;
		this.adapter = adapter;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwipeRowLayout row;
		// A reused row keeps its menu, and its inner content goes back to the wrapped adapter as
		// convertView. setContentView also resets the offset, so recycled rows always appear
		// closed.
		if (convertView instanceof SwipeRowLayout) {
			row = (SwipeRowLayout) convertView;
			row.setContentView(adapter.getView(position, row.contentView, parent));
		} else {
			// The menu is built only when a new row is created, so the creator cannot vary buttons
			// by position.
			SwipeActionMenu menu = new SwipeActionMenu();
			if (listView.menuCreator != null) {
				listView.menuCreator.create(menu);
			}
			row = new SwipeRowLayout(parent.getContext(), menu, listView);
			row.setContentView(adapter.getView(position, null, parent));
		}
		// Updated on every bind, so clicks on a recycled row report the current position.
		row.position = position;
		return row;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return adapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return adapter.isEnabled(position);
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		// Observers register straight on the wrapped adapter, so its change notifications reach
		// the list.
		adapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		adapter.unregisterDataSetObserver(observer);
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return adapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public boolean hasStableIds() {
		return adapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return adapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return adapter.isEmpty();
	}
}
