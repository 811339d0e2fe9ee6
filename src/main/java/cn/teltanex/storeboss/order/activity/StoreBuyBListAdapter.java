/*
 * Binds each PushOrderList order to a row that shows its add time, a nested list of its goods
 * items, and a ticket button whose label, style and enabled state depend on the ticket fields.
 * Rows are recycled through a StoreBuyBListViewHolder kept in the view tag, so getView resets
 * every visibility, adapter and click listener on each call.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.PushOrderList;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;

import java.util.List;

public class StoreBuyBListAdapter extends BaseAdapter {
	final StoreBuyBListActivity activity;
	Context context;
	public List<PushOrderList> list;
	/**
	 * This field is overwritten on every getView call, so it only refers to the adapter of the row
	 * bound most recently.
	 */
	private StoreBuyBItemAdapter mAdapter;// 商品适配器

	public StoreBuyBListAdapter(StoreBuyBListActivity activity,Context context,
			List list) {
		super();
		this.activity = activity;
		this.list = list;
		this.context = context;
	}

	/**
	 * Only swaps the reference; it does not call notifyDataSetChanged.
	 */
	public void setList(List<PushOrderList> list) {
		this.list = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreBuyBListViewHolder holder;
		if (convertView == null) {
			holder = new StoreBuyBListViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.checkout_list_item, null);
			holder.itemView=convertView.findViewById(R.id.view_item);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_order_day);
			holder.ticketListView = (ListViewForScrollView) convertView
					.findViewById(R.id.lv_order_item);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.tv_order_time);
			holder.moreButton = (Button) convertView
					.findViewById(R.id.btn_storeInfo);
			holder.divider = convertView
					.findViewById(R.id.divide_layout);
			convertView.setTag(holder);
		}
		holder = (StoreBuyBListViewHolder) convertView.getTag();

		PushOrderList obj = list.get(position);
		holder.titleView.setText(obj.addTime);
		// The header view is shown only on the first row.
		if (position == 0) {
			holder.itemView.setVisibility(View.VISIBLE);
		} else {
			holder.itemView.setVisibility(View.GONE);
		}
		// A new goods adapter is built on every bind because the nested list of a recycled row
		// still holds the previous order's adapter.
		mAdapter = new StoreBuyBItemAdapter(activity,context, obj.pushGoodsList);
		holder.ticketListView.setAdapter(mAdapter);
		// There are four cases, tested in this order. Confirmed ("1") without a path and confirmed
		// with a path both disable the button with the grey frame; unconfirmed rows enable it with
		// the blue selector. In each pair, an empty path hides dateView and uses the first label,
		// while a present path shows dateView and uses the second label.
		if ("1".equals(obj.ticketConfirm)&&StringUtils.isEmptyString(obj.ticketPath)) {
			holder.dateView.setVisibility(View.GONE);
			holder.moreButton.setText("\u62cd\u7167\u4e0a\u4f20\u5c0f\u7968");
			holder.moreButton.setBackgroundResource(R.drawable.frame_f2f2f2);
			holder.moreButton.setEnabled(false);
		} else if (!StringUtils.isEmptyString(obj.ticketPath)
				&& "1".equals(obj.ticketConfirm)) {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.moreButton.setText("\u91cd\u65b0\u4e0a\u4f20");
			holder.moreButton.setBackgroundResource(R.drawable.frame_f2f2f2);
			holder.moreButton.setEnabled(false);
		} else if(StringUtils.isEmptyString(obj.ticketPath)){
			holder.dateView.setVisibility(View.GONE);
			holder.moreButton.setText("\u62cd\u7167\u4e0a\u4f20\u5c0f\u7968");
			holder.moreButton.setBackgroundResource(R.drawable.button_blue_selector);
			holder.moreButton.setEnabled(true);
		}else{
			holder.dateView.setVisibility(View.VISIBLE);
			holder.moreButton.setText("\u91cd\u65b0\u4e0a\u4f20");
			holder.moreButton.setBackgroundResource(R.drawable.button_blue_selector);
			holder.moreButton.setEnabled(true);
		}
		// Listeners are set again on every bind so a recycled row acts on its current order and
		// position.
		holder.dateView.setOnClickListener(new StoreBuyBTicketClickListener(this,obj));
		holder.moreButton.setOnClickListener(new StoreBuyBPostTicketClickListener(
				this, position));
		if("1".equals(obj.payType)){
			holder.divider.setVisibility(View.VISIBLE);
		}else{
			holder.divider.setVisibility(View.GONE);
		}
		return convertView;
	}
	

}
