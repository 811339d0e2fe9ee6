/*
 * Cancel handler for the ID-card confirmation dialog; it only dismisses the dialog, so nothing is
 * submitted.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class IdCardConfirmCancelListener implements DialogInterface.OnClickListener {
    final IdCardSubmitClickListener parent;

    IdCardConfirmCancelListener(IdCardSubmitClickListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
