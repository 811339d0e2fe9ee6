/*
 * Asks for confirmation before phoning the customer of the order in data. A click builds a
 * MessageDialog that shows the order's cell phone number. It wires CallCustomerConfirmListener to
 * dial and CallCustomerCancelListener to dismiss, and both reach activity and data back through
 * this listener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.OrderDetailData;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class CallCustomerClickListener implements View.OnClickListener {
	
	final NewOrderDetailActivity activity;
	final OrderDetailData data;

	CallCustomerClickListener(NewOrderDetailActivity activity, OrderDetailData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built on the activity's activity field, not its context field.
		MessageDialog dialog = new MessageDialog(activity.activity);
		dialog.setConfirmListener(new CallCustomerConfirmListener(this));
		dialog.setCancelListener(new CallCustomerCancelListener(this));
		dialog.setMessage("是否拨打用户电话：" + data.getOrderInfo().getCellPhone());
		dialog.show();
	}
	
	
}
