/*
 * Click listener for a StoreOrderListAllFragmentPage that dismisses the AlertDialog passed in at
 * construction.
 */
package cn.teltanex.storeboss.order.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	
	final StoreOrderListAllFragmentPage page;
	final AlertDialog dialog;
	
	DialogDismissListener(final StoreOrderListAllFragmentPage page, final AlertDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
