/*
 * Discards unsaved edits by finishing OrdersAcceptedSettingActivity when the exit confirmation is
 * accepted, then dismisses the dialog itself.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    final OrdersAcceptedSettingActivity activity;

    FinishDialogListener(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
        dialogInterface.dismiss();
    }
}
