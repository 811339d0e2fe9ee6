/*
 * Button handler that only dismisses the clicked dialog on the bank-card screen.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class BankCardDialogDismissListener implements DialogInterface.OnClickListener {
    final BoundBankCardActivity activity;

    BankCardDialogDismissListener(BoundBankCardActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
