/*
 * First step of the start-delivery flow: a click shows a MessageDialog asking the user to confirm
 * the goods are packed. Only the confirm button gets a listener, ConfirmDeliveryDialogListener,
 * which reaches activity through this object.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ConfirmDeliveryClickListener implements View.OnClickListener {
	final NewOrderDetailActivity activity;
	
	ConfirmDeliveryClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage("请确认商品已打包完毕，可以进行配送");
		dialog.setConfirmText("开始送货");
		dialog.setCancelText("取消");
		dialog.setConfirmListener(new ConfirmDeliveryDialogListener(this));
		dialog.show();
	}
	
}
