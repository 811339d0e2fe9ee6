/*
 * Binds each goods item of one order to a recycled row in a nested list. getView inflates the row
 * layout only for a new view, caches its text views in a StoreBuyBItemViewHolder stored as the
 * view tag, and rewrites them from the item at that position on every call, so a reused row never
 * keeps an earlier item's text or visibility.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.PushGoodsList;

import java.util.List;

public class StoreBuyBItemAdapter extends BaseAdapter {
	final StoreBuyBListActivity activity;
	private Context context;
	public List<PushGoodsList> list;

	public StoreBuyBItemAdapter(StoreBuyBListActivity activity,Context context, List list) {
		super();
		this.activity = activity;
		this.list = list;
		this.context = context;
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
		// The row id is just the position, so ids do not stay fixed when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreBuyBItemViewHolder holder;
		if (convertView == null) {
			holder = new StoreBuyBItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.store_detail_list_item, null);

			holder.orderNoView = (TextView) convertView
					.findViewById(R.id.order_id);
			// Views are bound by id as the code has them: the pack text goes into product_spec and
			// the price into order_time.
			holder.timeView = (TextView) convertView
					.findViewById(R.id.product_spec);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.order_name);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.order_time);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.order_status);
			holder.remarkView = (TextView) convertView
					.findViewById(R.id.remark);

			convertView.setTag(holder);
		}
		holder = (StoreBuyBItemViewHolder) convertView.getTag();

		PushGoodsList obj = list.get(position);
		holder.orderNoView.setText(obj.cnName);
		holder.timeView.setText(obj.pack);
		holder.nameView.setText(obj.companyName);
		holder.remarkView.setText("\u6570\u91cf"+obj.goodsNum);
		// Only the exact string "0.00" hides the price views; "0" or an empty price takes the else
		// branch and is shown after the prefix.
		if ("0.00".equals(obj.price)) {
			holder.statusView.setVisibility(View.GONE);
			holder.amountView.setVisibility(View.GONE);

		} else {
			// Both views are made visible again because a recycled row may have been hidden by a
			// zero-price item.
			holder.statusView.setVisibility(View.VISIBLE);
			holder.amountView.setVisibility(View.VISIBLE);
			holder.amountView.setText("\uffe5" + obj.price);
		}
		return convertView;
	}

}
