/*
 * Dialog button listener that closes its dialog, whichever button index was pressed.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
