/*
 * Shows the same pickup confirmation dialog, with the same texts, as ReceivedConfirmClickListener.
 * Confirm is wired to ReceivedConfirmDialogListenerAlt, which refreshes the order through this
 * listener's activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ReceivedConfirmClickListenerAlt implements View.OnClickListener {
	final NewOrderDetailActivity activity;
	
	ReceivedConfirmClickListenerAlt(NewOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage("请确定用户已取走商品，否则会遭到投诉，降低服务评价！");
		dialog.setCancelText("未取货");
		dialog.setConfirmText("已取货");
		dialog.setConfirmListener(new ReceivedConfirmDialogListenerAlt(this));
		dialog.show();
	}
}
