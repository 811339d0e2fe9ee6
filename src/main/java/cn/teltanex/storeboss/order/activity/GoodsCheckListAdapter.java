/*
 * Binds GoodList review records into rows of the goods-check list, reusing inflated rows through a
 * GoodsCheckViewHolder kept in each row's tag. It calls back into GoodsCheckListActivity for time
 * formatting and reads its editMode flag to decide whether the selection area shows. Row buttons
 * get new listener objects on every bind, carrying the row's item and position, so a recycled row
 * acts on the item it now shows.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.GoodList;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.List;

public class GoodsCheckListAdapter extends BaseAdapter {
	final GoodsCheckListActivity activity;
	public List<GoodList> list;
	Context context;

	/**
	 * The list is stored as given, not copied, so this adapter and the activity's goodsList are
	 * one object.
	 */
	public GoodsCheckListAdapter( GoodsCheckListActivity activity, Context context, List list) {
		this.activity = activity;
		this.list = list;
		this.context=context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a row and looks up its views only when no recycled view is offered.
		if (convertView == null) {
			GoodsCheckViewHolder holder = new GoodsCheckViewHolder(this);
			convertView = LayoutInflater.from(context).inflate((R.layout.goods_check_latest_items), null);
			
			holder.realnameView= (TextView) convertView.findViewById(R.id.realnameView);
			holder.addtimeView= (TextView) convertView.findViewById(R.id.addtimeView);
			holder.cnNameView= (TextView) convertView.findViewById(R.id.cnNameView);
			holder.packView= (TextView) convertView.findViewById(R.id.packView);
			holder.companyNameView= (TextView) convertView.findViewById(R.id.companyNameView);
			holder.typeView= (TextView) convertView.findViewById(R.id.typeView);
			holder.goodsPriceView= (TextView) convertView.findViewById(R.id.goodsPriceView);
			holder.storageView= (TextView) convertView.findViewById(R.id.storageView);
			holder.editButton= (TextView) convertView.findViewById(R.id.editButton);
			holder.removeButton= (TextView) convertView.findViewById(R.id.topRightText);
			holder.updatedView= (TextView) convertView.findViewById(R.id.updatedView);
			holder.pendingLayout= (RelativeLayout)convertView.findViewById(R.id.pendingLayout);
			holder.doneLayout= (RelativeLayout)convertView.findViewById(R.id.doneLayout);
			holder.checkLayout= (RelativeLayout)convertView.findViewById(R.id.checkLayout);
			holder.checkClickArea= (RelativeLayout)convertView.findViewById(R.id.checkClickArea);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_check);
			holder.dateDivider = convertView.findViewById(R.id.dateDivider);
			holder.thirdKeyView = (TextView)convertView.findViewById(R.id.ncwu);
			holder.thirdKeyLayout = (LinearLayout)convertView.findViewById(R.id.ncwumu);
			convertView.setTag(holder);
		}
		GoodsCheckViewHolder holder = (GoodsCheckViewHolder) convertView.getTag();
		
		final GoodList item = list.get(position);

		// 所有项，划分时间的线
		if (position == 0) {
			// Only the first row shows the divider; the else branch hides it so a recycled row
			// that was once first does not keep it.
			holder.dateDivider.setVisibility(View.VISIBLE);
		} else {
			holder.dateDivider.setVisibility(View.GONE);
			
		}
		
		
		holder.realnameView.setText(item.realname);
		// addtime must be a numeric seconds string, because formatTime throws on anything else and
		// the bind stops there.
		String xx = activity.formatTime(item.addtime);
		holder.addtimeView.setText(xx);
		holder.cnNameView.setText(item.cnName);
		holder.packView.setText(item.pack);
		holder.companyNameView.setText(item.companyName);
		// A type of "1" shows the new-stock label 新入库; any other value, null included, shows the
		// modified label 已修改.
		if("1".equals(item.type)){
			holder.typeView.setText("新入库");
		}else{
			holder.typeView.setText("已修改");
		}
		holder.goodsPriceView.setText(item.goodsPrice);
		holder.storageView.setText(item.storage);

		// Listeners are replaced on every bind so they hold this row's item and position rather
		// than those from the row's earlier use.
		holder.editButton.setOnClickListener(new EditGoodClickListener(this,item,position));
		holder.removeButton.setOnClickListener(new RemoveGoodClickListener(this,position));

		// A status of "1" shows the done layout; any other value shows the pending layout and
		// fills updatedView from item.updated, which must then be numeric. Both visibilities are
		// set in each branch because recycled rows keep their old ones.
		if("1".equals(item.status)){
			holder.doneLayout.setVisibility(View.VISIBLE);
			holder.pendingLayout.setVisibility(View.GONE);
		}else{
			holder.pendingLayout.setVisibility(View.VISIBLE);
			holder.doneLayout.setVisibility(View.GONE);

			String yy = activity.formatTime(item.updated);
			holder.updatedView.setText(yy);
		}

		// Read on every bind, so toggling editMode reaches existing rows only once they are
		// redrawn.
		if(activity.editMode){
			holder.checkLayout.setVisibility(View.VISIBLE);
		}else{
			holder.checkLayout.setVisibility(View.GONE);
		}

		// Set in both cases because a recycled row still holds the previous row's checked state.
		if(item.checked){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		// Taps on the surrounding click area go to CheckToggleClickListener with this row's item.
		holder.checkClickArea.setOnClickListener(new CheckToggleClickListener(this, item));
		
		// The third-key block shows only for a non-empty value and is hidden otherwise, so
		// recycled rows do not keep stale text.
		if(!StringUtils.isEmptyString(item.thirdKey)){
			holder.thirdKeyLayout.setVisibility(View.VISIBLE);
			holder.thirdKeyView.setText(item.thirdKey);

		}else{
			holder.thirdKeyLayout.setVisibility(View.GONE);
		}

		return convertView;
	}
	
}
