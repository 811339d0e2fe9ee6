/*
 * Dialog button handler for the withdraw detail screen; it only closes the dialog and changes no
 * state on the activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class WithdrawCashDetailDismissListener implements DialogInterface.OnClickListener{
    final WithdrawCashDetailActivity activity;

    WithdrawCashDetailDismissListener(WithdrawCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
