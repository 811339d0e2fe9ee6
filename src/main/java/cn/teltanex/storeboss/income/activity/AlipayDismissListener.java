/*
 * Dialog click listener that closes whichever dialog it is attached to, for any button, and holds
 * a BoundAlipayActivity reference.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class AlipayDismissListener implements DialogInterface.OnClickListener {

	final BoundAlipayActivity activity;

	AlipayDismissListener(BoundAlipayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
