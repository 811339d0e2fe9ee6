/*
 * Dialog button handler that only dismisses the clicked dialog and changes nothing else on the
 * screen.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;

class AlipayDialogDismissListener implements DialogInterface.OnClickListener {
    final AlipayBindClickListener activity;

    AlipayDialogDismissListener(AlipayBindClickListener listener)
    {
        activity = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
