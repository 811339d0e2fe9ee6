/*
 * Confirm-button handler for the failure-reason dialog. It dismisses the dialog whichever button
 * index is passed in.
 */
package cn.teltanex.storeboss.income.adapter;

import android.content.DialogInterface;

class WithdrawFailureDismissListener implements DialogInterface.OnClickListener {
	
	final WithdrawCashRecordClickListener owner;

    WithdrawFailureDismissListener(WithdrawCashRecordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    	dialogInterface.dismiss();
    }
}
