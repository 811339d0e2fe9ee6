/*
 * Asks the user to confirm the customer has picked up the goods before refreshing the order. Only
 * the confirm button gets a listener, ReceivedConfirmDialogListener, which reaches activity
 * through this object.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ReceivedConfirmClickListener implements View.OnClickListener {
	final NewOrderDetailActivity activity;
	
	ReceivedConfirmClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage("请确定用户已取走商品，否则会遭到投诉，降低服务评价！");
		dialog.setCancelText("未取货");
		dialog.setConfirmText("已取货");
		dialog.setConfirmListener(new ReceivedConfirmDialogListener(this));
		dialog.show();
	}
}
