/*
 * Shows a confirmation dialog before a clerk is deleted; the deletion itself starts only in
 * EditClerkDeleteConfirmListener once the user confirms.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class EditClerkDeleteClickListener implements View.OnClickListener {
	final EditSalesClerkActivity activity;

	EditClerkDeleteClickListener(EditSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage((CharSequence) "您确定要从您的店铺中删除该名店员么？");
		dialog.setConfirmListener(new EditClerkDeleteConfirmListener(this));
		dialog.show();

	}
}
