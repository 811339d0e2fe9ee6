/*
 * Shows a short toast, then opens DistributeOrderActivity for the current order. It passes orderId
 * and storeId as extras and starts the screen for result with request code 17.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class DistributeOrderClickListener implements View.OnClickListener {
	
	private final NewOrderDetailActivity activity;
	
	DistributeOrderClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ToastUtils.showShort("分配订单");
		Intent mIntent = new Intent();
		// These extras use the keys order_id and store_id, unlike the orderId key the close-order
		// screens use.
		mIntent.putExtra("order_id", activity.orderId);
		mIntent.putExtra("store_id", activity.storeId);
		mIntent.setClass(activity.context, DistributeOrderActivity.class);
		activity.startActivityForResult(mIntent, 17);
	}
}
