/*
 * Dismisses the exit confirmation dialog without finishing OrdersAcceptedSettingActivity, so the
 * user stays on the screen with unsaved edits intact.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final OrdersAcceptedSettingActivity activity;

    DismissDialogListener(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
