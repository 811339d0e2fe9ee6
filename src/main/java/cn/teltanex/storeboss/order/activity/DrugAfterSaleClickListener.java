/*
 * Shows a MessageDialog stating the pharmacy's after-sale rule for drugs. Confirm dials the
 * pharmacy through CallPharmacyConfirmListener, and cancel dismisses through CancelDialogListener.
 * Both hold this listener and reach activity through it.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class DrugAfterSaleClickListener implements View.OnClickListener {
	
	final NewOrderDetailActivity activity;
	
	DrugAfterSaleClickListener(NewOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage("药品的售后服务由药店提供，根据国家相关规定，非质量问题，药品一经售出不予退换");
		dialog.setConfirmText("电话咨询药店");
		dialog.setCancelText("取消");
		dialog.setConfirmListener(new CallPharmacyConfirmListener(this));
		dialog.setCancelListener(new CancelDialogListener(this));
		dialog.show();
	}
}
