/*
 * Binds store order rows, each with an order number, a status label, an amount summary and a
 * nested drug list sized to show every drug. Clicks on the detail area, delivery button, delete
 * button and nested drug rows go to listener objects built per row from this adapter and the
 * order; onOperation, set through setOnOperation, is the callback the delete confirmation dialog
 * reaches through them. delete removes an order from the backing list and refreshes the rows.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class SalesOrderListAdapter extends BaseListAdapter<StoreOrderItem> {
	private UserOrderDetailDrugListAdapter containListAdapter;
	Context context; 
	StoreOrderOperationListener onOperation;

	public void setOnOperation(StoreOrderOperationListener onOperation) {
		this.onOperation = onOperation;
	}

	public SalesOrderListAdapter(Context context, List<StoreOrderItem> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_group_buy_order, null);
		}
		StoreOrderItem orderItem = (StoreOrderItem) getList().get(position);
		TextView service_phone = (TextView) ViewHolderUtils.getChildView(convertView, R.id.service_phone);
		TextView txtStatus = (TextView) ViewHolderUtils.getChildView(convertView, R.id.order_status);
		ListView listView = (ListView) ViewHolderUtils.getChildView(convertView, R.id.lv_buy_drug_list);
		RelativeLayout RLLayoutOrderDetail = (RelativeLayout) ViewHolderUtils.getChildView(convertView, R.id.RL_layout_order_detail);
		TextView txtOrderDetail = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_order_detail);
		TextView txtOrderStatistics = (TextView) ViewHolderUtils.getChildView(convertView, R.id.order_statistics);
		View hline = ViewHolderUtils.getChildView(convertView, R.id.hline_order_bottom_bar);
		Button btn_second = (Button) ViewHolderUtils.getChildView(convertView, R.id.btn_second);
		Button btn_first = (Button) ViewHolderUtils.getChildView(convertView, R.id.btn_first);
		View hline_delivery = ViewHolderUtils.getChildView(convertView, R.id.hline_delivery_order_bottom_bar);
		Button btn_delivery = (Button) ViewHolderUtils.getChildView(convertView, R.id.btn_delivery);
		ViewHolderUtils.getChildView(convertView, R.id.tv_steptag);
		ImageView img_type_icon = (ImageView) ViewHolderUtils.getChildView(convertView, R.id.img_type_icon);
		if (null != orderItem) {
			LogUtils.w("orderItem.getStoreName: " + orderItem.getUserName());
			service_phone.setText("订单号：  " + orderItem.orderSn);
			setOrderStatus(txtStatus, orderItem.getOrderStatus());
			
			// An order of type "2" in status "80" replaces the mapped "审核中" label with "退款中".
			if("80".equals(orderItem.getOrderStatus()) && "2".equals(orderItem.orderType)){
				txtStatus.setText("退款中");
			}
			
			txtOrderDetail.setText("查看详情");
			// Example: 3 goods, amount 30.00, paid 28.50 reads "共3件，应收￥30.00,实收￥28.50".
			txtOrderStatistics.setText("共" + orderItem.goodsNum + "件，应收￥"
					+ orderItem.getGoodsAmount() + ",实收￥" + orderItem.getPayAmount());
			RLLayoutOrderDetail.setOnClickListener(new SalesOrderDetailClickListener(this, orderItem));

			//配送状态
			if("40".equals(orderItem.getOrderStatus())
					&& !"1".equals(orderItem.isExpress)){
				// Reached only for status "40" when isExpress is not "1"; any other order hides
				// the delivery bar.
				hline_delivery.setVisibility(View.VISIBLE);
				btn_delivery.setText("送达订单");
				btn_delivery.setOnClickListener(new SalesDeliveryClickListener(this, orderItem));
			}else{
				hline_delivery.setVisibility(View.GONE);
			}
			//订单完成
			if("0".equals(orderItem.isDelete)){
				// An isDelete of "0" hides the bottom bar; any other value shows it with the
				// second button hidden and the first button visible only for "1".
				hline.setVisibility(View.GONE);
			}else{
				hline.setVisibility(View.VISIBLE);
				btn_second.setVisibility(View.GONE);
				//删除数据
				if("1".equals(orderItem.isDelete)){
					btn_first.setVisibility(View.VISIBLE);
				}else{
					btn_first.setVisibility(View.GONE);
				}
			}
			
			//删除订单
			btn_first.setOnClickListener(new SalesDeleteClickListener(this, orderItem));

			// A fresh inner adapter is built on every bind because the row view may be recycled
			// for a different order.
			containListAdapter = new UserOrderDetailDrugListAdapter(mContext,
					orderItem.getDrugList());
			listView.setAdapter(containListAdapter);

			listView.setOnItemClickListener(new SalesOrderItemClickListener(this, orderItem));
			if("2".equals(orderItem.orderType)){
				img_type_icon.setVisibility(View.VISIBLE);
			}else{
				img_type_icon.setVisibility(View.GONE);
			}
			// Must run after setAdapter, since the height is measured from the adapter just
			// attached.
			setListViewHeightBasedOnChildren(listView);
		}

		return convertView;
	}

	private void setOrderStatus(TextView txtStatus, String status) {
		// Maps the numeric status code to its label and clears the text for unknown codes; status
		// must not be null, since switching on a null String throws NullPointerException.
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
			txtStatus.setText("审核中");
			break;
		case "90":
			txtStatus.setText("已取货");
			break;
		default:
			txtStatus.setText("");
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

		// Each row is measured unconstrained and the heights summed, then one divider per gap is
		// added: three 100px rows with a 2px divider give 300 + 2 × 2 = 304px, letting the nested
		// list show all rows inside the outer list without scrolling of its own.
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

	/**
	 * Removal matches by equals, so only the first equal order is dropped; notifyDataSetChanged
	 * then rebinds the visible rows.
	 */
	public void delete(StoreOrderItem orderItem) {
		getList().remove(orderItem);
		notifyDataSetChanged();
	}

}
