// Stand-in for the customised Android-PullToRefresh library (not served): a pull-to-refresh
// ListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// As in the real library, the pull header is the list's first row, so item positions
		// that item-click listeners receive start at 1.
		listView.addHeaderView(new View(context), null, false);
		return listView;
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		// Replaces the list's scroll listener outright, while Android-PullToRefresh keeps its own
		// listener on the list and forwards events to this one.
		getRefreshableView().setOnScrollListener(listener);
	}
}
