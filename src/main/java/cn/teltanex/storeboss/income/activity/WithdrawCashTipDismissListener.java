/*
 * Confirm handler for a tip dialog on the withdraw screen; pressing it only closes the dialog and
 * leaves the activity untouched.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class WithdrawCashTipDismissListener implements DialogInterface.OnClickListener {
    final WithdrawCashActivity activity;

    WithdrawCashTipDismissListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
