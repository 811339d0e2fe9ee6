/*
 * Asks the user to confirm the drugs reached the customer before refreshing the order. Only the
 * confirm button gets a listener, DrugDeliveredDialogListener, which reaches activity through this
 * object.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DrugDeliveredClickListener implements View.OnClickListener {
	final NewOrderDetailActivity activity;
	
	DrugDeliveredClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage("请确定药品已送达用户，否则会遭到投诉，降低服务评价！");
		dialog.setCancelText("未送达");
		dialog.setConfirmText("已送达");
		dialog.setConfirmListener(new DrugDeliveredDialogListener(this));
		dialog.show();
	}
}
