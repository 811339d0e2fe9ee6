/*
 * Binds store order rows much like the sales order list, with the same layout, status table and
 * nested drug list, but wires its own listener classes and a StoreOrderActionListener callback.
 * The order number goes to the service_phone view, the "查看详情" label, tinted with a fixed colour
 * resource, to txt_order_detail, and the goods summary to order_statistics. delete removes an
 * order from the backing list and refreshes the rows.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.StoreOrderItem;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class StoreOrderListAdapter extends BaseListAdapter<StoreOrderItem> {
	private UserOrderDetailDrugListAdapter containListAdapter;
	Context context; 
	StoreOrderActionListener onOperation;
	public void setOnOperation(StoreOrderActionListener onOperation) {
		this.onOperation = onOperation;
	}

	public StoreOrderListAdapter(Context context, List<StoreOrderItem> list) {
		super(context, list);
		this.context = context;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_group_buy_order, null);
		}
		StoreOrderItem groupBuyOrderItem = (StoreOrderItem) getList().get(position);
		TextView txtOrderDetail = (TextView) ViewHolderUtils.getChildView(convertView, R.id.service_phone);
		TextView txtStatus = (TextView) ViewHolderUtils.getChildView(convertView, R.id.order_status);
		ListView listView = (ListView) ViewHolderUtils.getChildView(convertView, R.id.lv_buy_drug_list);
		RelativeLayout RLLayoutOrderDetail = (RelativeLayout) ViewHolderUtils.getChildView(convertView, R.id.RL_layout_order_detail);
		TextView txtOrderStatistics = (TextView) ViewHolderUtils.getChildView(convertView, R.id.txt_order_detail);
		TextView txtgoodsStatistics = (TextView) ViewHolderUtils.getChildView(convertView, R.id.order_statistics);
		View hline = ViewHolderUtils.getChildView(convertView, R.id.hline_order_bottom_bar);
		Button btn_second = (Button) ViewHolderUtils.getChildView(convertView, R.id.btn_second);
		Button btn_first = (Button) ViewHolderUtils.getChildView(convertView, R.id.btn_first);
		View hline_delivery = ViewHolderUtils.getChildView(convertView, R.id.hline_delivery_order_bottom_bar);
		Button btn_delivery = (Button) ViewHolderUtils.getChildView(convertView, R.id.btn_delivery);
		View img_type_icon = ViewHolderUtils.getChildView(convertView, R.id.img_type_icon);
		if (null != groupBuyOrderItem) {
			LogUtils.w("orderItem.getStoreName: " + groupBuyOrderItem.getUserName());
			txtOrderDetail.setText("订单号：  " + groupBuyOrderItem.orderSn);
			setOrderStatus(txtStatus, groupBuyOrderItem.getOrderStatus());
			
			// An order of type "2" in status "80" shows "退款中" instead of the mapped "审核中".
			if("80".equals(groupBuyOrderItem.getOrderStatus()) && "2".equals(groupBuyOrderItem.orderType)){
				txtStatus.setText("退款中");
			}
			
			txtOrderStatistics.setText("查看详情");
			txtOrderStatistics.setTextColor(mContext.getResources().getColor(2131492966));
			// Uses a full-width comma before 实收, e.g. 2 goods at 40.00 paid 38.00 read
			// "共2件，应收￥40.00，实收￥38.00".
			txtgoodsStatistics.setText("共" + groupBuyOrderItem.goodsNum + "件，应收￥"
					+ groupBuyOrderItem.getGoodsAmount() + "，实收￥" + groupBuyOrderItem.getPayAmount());
			RLLayoutOrderDetail.setOnClickListener(new StoreOrderClickListener(this, groupBuyOrderItem));

			//配送状态
			if("40".equals(groupBuyOrderItem.getOrderStatus())
					&& !"1".equals(groupBuyOrderItem.isExpress)){
				// Shown only for status "40" when isExpress is not "1"; the button keeps its
				// layout text because none is set here.
				hline_delivery.setVisibility(View.VISIBLE);
				btn_delivery.setOnClickListener(new DeliveryConfirmClickListener(this, groupBuyOrderItem));
			}else{
				hline_delivery.setVisibility(View.GONE);
			}
			//订单完成
			if("0".equals(groupBuyOrderItem.isDelete)){
				// An isDelete of "0" hides the bottom bar; any other value shows it, hides the
				// second button, and shows the first only for "1".
				hline.setVisibility(View.GONE);
			}else{
				hline.setVisibility(View.VISIBLE);
				btn_second.setVisibility(View.GONE);
				//删除数据
				if("1".equals(groupBuyOrderItem.isDelete)){
					btn_first.setVisibility(View.VISIBLE);
				}else{
					btn_first.setVisibility(View.GONE);
				}
			}
			//删除订单
			btn_first.setOnClickListener(new DeleteOrderClickListener(this, groupBuyOrderItem));

			// Rebuilt on every bind so a recycled row shows this order's drugs rather than the
			// previous order's.
			containListAdapter = new UserOrderDetailDrugListAdapter(mContext,
					groupBuyOrderItem.getDrugList());
			listView.setAdapter(containListAdapter);

			listView.setOnItemClickListener(new StoreOrderItemClickListener(this, groupBuyOrderItem));
			// The type icon appears only for orders of type "2" and is hidden again for any other
			// type on a recycled row.
			if("2".equals(groupBuyOrderItem.orderType)){
				img_type_icon.setVisibility(View.VISIBLE);
			}else{
				img_type_icon.setVisibility(View.GONE);
			}
			// Runs after setAdapter because it measures the rows of the adapter just attached.
			setListViewHeightBasedOnChildren(listView);
		}

		return convertView;
	}

	private void setOrderStatus(TextView txtStatus, String status) {
		// Unknown codes clear the label; a null status throws NullPointerException from the String
		// switch.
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

		// Adds each row's unconstrained measured height plus one divider per gap: 4 rows of 80px
		// with a 1px divider give 320 + 3 = 323px, the height needed to show all rows unscrolled.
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
	 * Removes the first order equal to the argument and triggers a rebind of the rows.
	 */
	public void delete(StoreOrderItem groupBuyOrderItem) {
		getList().remove(groupBuyOrderItem);
		notifyDataSetChanged();
	}

}
