/*
 * Button handler that only dismisses the clicked dialog on the ID-card screen.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class IdCardDialogDismissListener implements DialogInterface.OnClickListener {
    final BoundIdCardActivity activity;

    IdCardDialogDismissListener(BoundIdCardActivity boundActivity)
    {
        activity = boundActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
