/*
 * Shows the WritePostActivity's tags in a grid and highlights at most one position, the one chosen
 * by setSelection. The adapter reads the activity's list live, so it always reflects that list's
 * current contents.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

public class TagGridAdapter extends BaseAdapter {
	/**
	 * -1 means no tag is highlighted, because no row position equals it.
	 */
	private int nowPosition = -1;
	final WritePostActivity activity;

	public TagGridAdapter(WritePostActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only stores the index; the highlight moves when the grid next redraws its views.
	 */
	public void setSelection(int position) {
		nowPosition = position;
	}

	@Override
	public int getCount() {
		return activity.tags.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TagViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.context).inflate(R.layout.post_tag_item,null);
			holder = new TagViewHolder(this);
			holder.label = (TextView) convertView.findViewById(R.id.type_item);
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		holder.label.setText(activity.tags.get(position).getTagName());
		// Both branches set the background because a recycled view keeps the background of the row
		// it showed before.
		if (position == nowPosition) {
			holder.label.setBackgroundResource(R.drawable.adapter_item_select_bg);
		} else {
			holder.label.setBackgroundResource(R.drawable.adapter_item_default_bg);
		}
		return convertView;
	}

}
