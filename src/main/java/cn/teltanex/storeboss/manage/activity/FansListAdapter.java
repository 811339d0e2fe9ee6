/*
 * Binds the sorted fans list to rows showing avatar, name and, for the first fan of each initial,
 * a group header with divider. It expects the list sorted by group so fans sharing an initial sit
 * together; FansListCallBack sorts it with FansGroupComparator before refreshing.
 * findGroupPosition also serves FansSideBarListener when it jumps to a letter.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.StoreFans;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.view.CircleImageView;

import java.util.List;

class FansListAdapter extends BaseAdapter {
	final DefendFansListActivity activity;

	public FansListAdapter(DefendFansListActivity activity, List contacts) {
		super();
		this.activity = activity;
		// The list is kept by reference, so later changes to it appear on the next refresh.
		this.fansList = contacts;
	}

	private List<StoreFans> fansList;

	@Override
	public int getCount() {
		return fansList.size();
	}

	@Override
	public Object getItem(int postion) {

		return getFans(postion);
	}

	public StoreFans getFans(int postion) {
		return fansList.get(postion);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		FansItemHolder holder;
		// Inflates and caches views only for a new row; a recycled row reuses the holder stored in
		// its tag.
		if (view == null) {
			holder = new FansItemHolder(this);
			LayoutInflater inflater = (LayoutInflater) activity.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.store_item_fans, null);
			holder.avatar = (CircleImageView) view
					.findViewById(R.id.civ_avatar);
			holder.nameView = (TextView) view.findViewById(R.id.tv_name);
			holder.groupView = (TextView) view.findViewById(R.id.tv_group);
			holder.groupDivider = view
					.findViewById(R.id.view_fans_group_divider);
			view.setTag(holder);
		}
		holder = (FansItemHolder) view.getTag();
		int selction = getGroupChar(position);
		int positon = findGroupPosition(selction);
		// The header shows only on the first row of its initial, e.g. groups A, A, B give headers
		// at 0 and 2; otherwise it is hidden, since a recycled row may still carry a visible
		// header.
		if (position == positon) {
			holder.groupView.setVisibility(View.VISIBLE);
			holder.groupView.setText(fansList.get(position).getGroup());
			holder.groupDivider.setVisibility(View.VISIBLE);

		} else {
			holder.groupView.setVisibility(View.GONE);
			holder.groupDivider.setVisibility(View.GONE);
		}

		if (fansList != null && fansList.size() > 0) {
			ImageUtils.displayWithResources(activity.context, holder.avatar,
					fansList.get(position).getAvatar(),
					R.drawable.defaultheadthumb, R.drawable.defaultheadthumb);
			holder.nameView.setText(fansList.get(position).getFansName());

		}

		return view;
	}

	public int getGroupChar(int position) {
		String group = fansList.get(position).getGroup();
		return group.charAt(0);
	}

	/**
	 * Linear scan; the argument is a character code compared with each group's first char, and -1
	 * means no fan has that initial.
	 */
	public int findGroupPosition(int position) {
		for (int i = 0; i < getCount(); i++) {
			if (fansList.get(i).getGroup().charAt(0) == position) {
				return i;
			}
		}
		return -1;
	}

}
