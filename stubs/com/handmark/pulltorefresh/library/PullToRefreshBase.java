// Stand-in for the customised Android-PullToRefresh library (not served): a vertical layout
// holding one refreshable view, with refresh modes and listeners. There is no touch handling:
// setRefreshing() is the pull-down gesture and pullUpToRefresh() the pull-up gesture.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Only three modes here; Android-PullToRefresh also has PULL_FROM_END and MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		/** No pull refreshes. */
		DISABLED,
		/** Only pulling down from the top refreshes. */
		PULL_FROM_START,
		/** Pulling down refreshes and pulling up loads more. */
		BOTH;

		boolean permitsPullDown() {
			return this != DISABLED;
		}

		boolean permitsPullUp() {
			return this == BOTH;
		}
	}

	/** Hears a refresh from either end. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Hears pull-down and pull-up apart. */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private boolean refreshing;
	private boolean hasMoreData = true;
	private boolean loadMoreShown;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context, attrs);
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Accepted as is: without touch handling, scrolling is never blocked during a refresh. */
	public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
	}

	/** Ends the refresh the listener was told of. */
	public final void onRefreshComplete() {
		// Only clears the flag; Android-PullToRefresh also animates the loading header or footer
		// back out of view.
		refreshing = false;
	}

	/**
	 * The user pulls down from the top: unless the mode is DISABLED or a refresh is running, the
	 * view starts refreshing and calls onRefresh or onPullDownToRefresh.
	 */
	public final void setRefreshing() {
		if (!mode.permitsPullDown() || refreshing) {
			return;
		}
		refreshing = true;
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			onRefreshListener2.onPullDownToRefresh(this);
		}
	}

	/**
	 * The user pulls up at the end: in mode BOTH (or PULL_FROM_START once enableLoadMore showed the
	 * load-more end), when no refresh runs and disableLoadMore was not the last paging call, the
	 * view starts refreshing and calls onRefresh or onPullUpToRefresh.
	 */
	public final void pullUpToRefresh() {
		boolean pullUp = mode.permitsPullUp() || (loadMoreShown && mode.permitsPullDown());
		if (!pullUp || !hasMoreData || refreshing) {
			return;
		}
		refreshing = true;
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			onRefreshListener2.onPullUpToRefresh(this);
		}
	}

	/** The customisation for paged lists: after a full page, pulling up loads the next one. */
	public final void enableLoadMore() {
		hasMoreData = true;
		loadMoreShown = true;
	}

	/** After the last page, pulling up loads nothing more. */
	public final void disableLoadMore() {
		hasMoreData = false;
	}
}
