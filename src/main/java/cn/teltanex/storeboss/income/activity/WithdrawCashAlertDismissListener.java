/*
 * Dialog button handler on the withdraw screen; its only action is dismissing the dialog it
 * belongs to.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class WithdrawCashAlertDismissListener implements DialogInterface.OnClickListener {
    final WithdrawCashActivity activity;

    WithdrawCashAlertDismissListener(WithdrawCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
