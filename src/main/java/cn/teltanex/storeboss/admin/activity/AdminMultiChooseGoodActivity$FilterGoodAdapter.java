/*
 * Backs a list of goods filter entries as selectable rows. Each row shows the entry's name, and
 * its check icon is visible only while the entry is selected. Tapping a row hands the entry, its
 * position and the row's holder to a FilterItemClickListener. getSelectItemId reads the same list
 * back as the class3 ids of the selected entries.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.entity.GoodFilterEntity;

import java.util.ArrayList;
import java.util.List;

public class AdminMultiChooseGoodActivity$FilterGoodAdapter extends BaseAdapter {
	final AdminMultiChooseGoodActivity activity;

	List<GoodFilterEntity> mData = new ArrayList<GoodFilterEntity>();
	private Context context;

	public AdminMultiChooseGoodActivity$FilterGoodAdapter(AdminMultiChooseGoodActivity activity, Context context, List data) {
		this.activity = activity;
		this.context = context;
		// The caller's list is kept as the adapter's own list rather than copied, so later changes
		// to that list show once the adapter is notified.
		this.mData = data;
	}

	/**
	 * Walks the entries in adapter order and collects each selected entry's class3 id in that
	 * order, keeping duplicates. It returns an empty list when nothing is selected.
	 */
	public List<String> getSelectItemId() {
		List<String> list = new ArrayList<String>();
		for (GoodFilterEntity entity : mData) {
			if (entity.isSelected()) {
				list.add(entity.getClass3Id());
			}
		}
		return list;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int index) {
		// The id is just the position, so ids shift whenever entries are inserted or removed.
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		FilterViewHolder md;
		// Inflates and looks up the child views only for a new row and caches them in the tag.
		// Recycled rows reuse the cached holder.
		if (view == null) {
			md = new FilterViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.listitem_good_filter, null);
			md.root = (View) view.findViewById(R.id.layout_filter);
			md.nameText = (TextView) view.findViewById(R.id.tv_good);
			md.checkIcon = (ImageView) view.findViewById(R.id.check1);
			view.setTag(md);
		} else {
			md = (FilterViewHolder) view.getTag();
		}
		final GoodFilterEntity entity = mData.get(index);
		md.nameText.setText(entity.getName());
		// GONE also frees the icon's space, so unselected rows lay out without it.
		md.checkIcon.setVisibility(entity.isSelected() ? View.VISIBLE : View.GONE);

		// A fresh listener is attached on every bind because a recycled row now shows a different
		// entity and index.
		md.root.setOnClickListener(new FilterItemClickListener(this,entity,index,md));
		return view;
	}

}
