/*
 * Backs a list of goods filters; each row shows a name, and a check icon when that entry is
 * selected. Rows are reused through a holder kept in the view tag, and each bind attaches a fresh
 * click listener for that row. getSelectItemId gathers the class3 ids of the entries currently
 * flagged as selected.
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

public class AdminChooseGoodActivity$FilterGoodAdapter extends BaseAdapter{
	final AdminChooseGoodActivity activity;
	private Context context;
	List<GoodFilterEntity> mData = new ArrayList<GoodFilterEntity>();
	public AdminChooseGoodActivity$FilterGoodAdapter(AdminChooseGoodActivity activity,Context context, List mData){
		super();
		this.activity = activity;
		this.context = context;
		// The caller's list replaces the empty default and is held by reference, so edits made to
		// that list through other references appear on the next redraw.
		this.mData = mData;
	}
	/**
	 * Walks the entries in list order and returns an empty list when nothing is selected.
	 */
	public List<String> getSelectItemId(){
		List<String> list=new ArrayList<String>();
		for(GoodFilterEntity good:mData){
			if(good.isSelected()){
				list.add(good.getClass3Id());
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
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FilterGoodViewHolder viewHolder = null;
		// Views are inflated and looked up only when there is no recycled row; otherwise the
		// holder stored in the tag saves repeated findViewById calls.
		if(convertView == null) {
			viewHolder = new FilterGoodViewHolder(this);
			convertView =  LayoutInflater.from(context).inflate(R.layout.admin_l_textview, null);
			viewHolder.itemView = convertView.findViewById(R.id.filted_good_list);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.name);
			viewHolder.selectedIcon = (ImageView) convertView.findViewById(R.id.select);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FilterGoodViewHolder) convertView.getTag();
		}
		final GoodFilterEntity filter = mData.get(position);
		viewHolder.nameText.setText(filter.getName());
		viewHolder.selectedIcon.setVisibility(filter.isSelected() ? View.VISIBLE : View.GONE);
		// A new listener on every bind captures this row's entity and position, because a recycled
		// view may last have shown a different entry.
		viewHolder.itemView.setOnClickListener(new GoodFilterClickListener(this,filter,position,viewHolder));
		return convertView;
	}
}
