/*
 * Dialog button listener whose only action is passing the clicked dialog and true to
 * NumberFormatUtils.setShowing.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class DialogConfirmListener implements DialogInterface.OnClickListener {
    DialogConfirmListener(EmployeeAddYaoDian activity) {
        this.activity = activity;
    }

    final EmployeeAddYaoDian activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
