/*
 * Confirm handler for the bind-success dialog. It dismisses the dialog, then sets result code 1000
 * with an empty Intent on the screen and finishes it.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AlipayBoundDialogListener implements DialogInterface.OnClickListener {
    final AlipayBindCallback parent;

    AlipayBoundDialogListener(AlipayBindCallback callback)
    {
        parent = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        Intent intent = new Intent();
        // The screen is reached through the callback's listener chain.
        this.parent.activity.parent.activity.setResult(1000, intent);
        this.parent.activity.parent.activity.finish();
    }
}
