/*
 * Cancel handler for the bank-card confirmation dialog; it only dismisses the dialog, so no
 * request is sent.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class BankCardConfirmCancelListener implements DialogInterface.OnClickListener {
    final BankCardSubmitClickListener parent;

    BankCardConfirmCancelListener(BankCardSubmitClickListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
