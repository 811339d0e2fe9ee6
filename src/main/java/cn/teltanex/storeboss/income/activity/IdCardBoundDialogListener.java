/*
 * Confirm handler for the ID-card bind-success dialog. It dismisses the dialog, sets result code
 * 1000 with an empty Intent on the screen and finishes it.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;
import android.content.Intent;

class IdCardBoundDialogListener implements DialogInterface.OnClickListener {
    final IdCardBindCallback parent;

    IdCardBoundDialogListener(IdCardBindCallback callback)
    {
        parent = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent();
        // Three parent hops lead from the callback to the ID-card screen.
        this.parent.parent.parent.activity.setResult(1000, intent);
        this.parent.parent.parent.activity.finish();
    }
}
