/*
 * Binds a customer's orders to rows with an order number, a status label, an item count with paid
 * total, and a nested drug list sized to show all its drugs. Taps on the detail area and on nested
 * drug rows go to listeners built per row from this adapter and the order. delete drops an order
 * and refreshes the list, and setOnOperation stores a callback in a private field.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.OrderItem;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class UserOrderListAdapter extends BaseListAdapter<OrderItem> {
	private UserOrderDetailDrugListAdapter containListAdapter;
	private OrderItemMarker onOperation;
	private Context context;

	public void setOnOperation(OrderItemMarker onOperation) {
		this.onOperation = onOperation;
	}

	public UserOrderListAdapter(Context context, List<OrderItem> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_no_appointment_order, null);
		}
		OrderItem orderItem = (OrderItem) getList().get(position);
		TextView orderDate = (TextView) ViewHolderUtils.getChildView(convertView, R.id.tv_order_bar);
		TextView txtStatus = (TextView)ViewHolderUtils.getChildView(convertView,R.id.order_status);
		View divider = ViewHolderUtils.getChildView(convertView, 2131559585);
		ListView listView = (ListView) ViewHolderUtils.getChildView(convertView, R.id.lv_buy_drug_list);
		RelativeLayout RLLayoutOrderDetail = (RelativeLayout)ViewHolderUtils.getChildView(convertView, R.id.RL_layout_order_detail);
		TextView txtOrderDetail = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_order_detail);
		TextView orderPrice = (TextView) ViewHolderUtils.getChildView(convertView, R.id.order_statistics);
		if (null != orderItem) {
			LogUtils.w("orderItem.getStoreName: " + orderItem.getStoreName());
			// The divider under the last row is hidden so the list ends without a trailing
			// separator.
			if(position == getList().size() -1){
				divider.setVisibility(View.GONE);
			}
			orderDate.setText("订单号：" + orderItem.getOrderSn());
			setOrderStatus(txtStatus, orderItem.getOrderStatus());
			// 实收 
			orderPrice.setText("共" + orderItem.goodsNum + "件，实收￥" + orderItem.getOrderPrice());
			RLLayoutOrderDetail.setOnClickListener(new UserOrderClickListener(this, orderItem)); // 查看详情
			// A fresh nested adapter per bind makes a recycled row show this order's drugs.
			containListAdapter = new UserOrderDetailDrugListAdapter(mContext, orderItem.getDrugList());
			listView.setAdapter(containListAdapter);
			listView.setOnItemClickListener(new UserOrderItemClickListener(this, orderItem)); // 查看详情
			// Called after setAdapter because the height comes from measuring that adapter's rows.
			setListViewHeightBasedOnChildren(listView);
		}
		return convertView;
	}

	/**
	 * Removes the first order equal to the argument, then rebinds the visible rows.
	 */
	public void delete(OrderItem orderItem) {
		getList().remove(orderItem);
		notifyDataSetChanged();
	}
	/**
	 * Uses the same code table as the store order lists except that "80" reads "退款中" outright; a
	 * null status throws NullPointerException from the String switch.
	 */
	private void setOrderStatus(TextView txtStatus, String status){
		switch (status) {
			case "10":
				txtStatus.setText("未付款");
				break;
			case "20":
				txtStatus.setText("已付款");
				break;
			case "30":
				txtStatus.setText("配药中");
				break;
			case "40":
				txtStatus.setText("送药中");
				break;
			case "50":
				txtStatus.setText("已完成");
				break;
			case "60":
				txtStatus.setText("已关闭");
				break;
			case "70":
				txtStatus.setText("已送达");
				break;
			case "80":
				txtStatus.setText("退款中");
				break;
			case "90":
				txtStatus.setText("已取货");
		}
	}
	
	/**
	 * @function 设置listview的高度
	 */
	private void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();

		if (listAdapter == null) {
			// pre-condition
			return;
		}

		// Sums unconstrained row heights plus the divider height times rows minus one, e.g. 2 rows
		// of 120px with a 1px divider give 241px, so the nested list fits inside the outer row
		// without scrolling of its own.
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params);
	}
}
