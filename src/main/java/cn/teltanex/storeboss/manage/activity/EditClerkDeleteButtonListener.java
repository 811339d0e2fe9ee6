/*
 * Asks the user to confirm removing the clerk from the store; only the dialog's confirm button,
 * through EditClerkDeleteButtonConfirmListener, goes on to delete, so closing the dialog deletes
 * nothing.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class EditClerkDeleteButtonListener implements View.OnClickListener {
	final EditSalesClerkActivity activity;

	EditClerkDeleteButtonListener(EditSalesClerkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity.context);
		dialog.setMessage((CharSequence) "您确定要从您的店铺中删除该名店员么？");
		dialog.setConfirmListener(new EditClerkDeleteButtonConfirmListener(this));
		dialog.show();

	}

}
