/*
 * Generic list adapter that shares the caller's list and routes every getView to the subclass's
 * bindView. getCount treats a null list as empty, while getItem does no check; with a null list
 * the count is zero, so the list view does not ask for items.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.List;

/**
 * Adapter over a list it does not copy: rows are the list's items, bound by bindView.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	Context mContext;
	LayoutInflater mInflater;
	/**
	 * May be null, in which case getCount reports zero rows.
	 */
	List<T> list;
	/** The one toast ToastRunnable reuses. */
	Toast mToast;

	public BaseListAdapter(Context context, List<T> list) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return bindView(position, convertView, parent);
	}

	public abstract View bindView(int position, View convertView, ViewGroup parent);
}
