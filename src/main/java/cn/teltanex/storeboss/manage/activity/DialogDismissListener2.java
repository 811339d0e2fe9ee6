/*
 * Dialog button handler that only calls NumberFormatUtils.setShowing with true.
 * BusinessHoursListener makes the same call after it accepts a valid time range.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class DialogDismissListener2 implements DialogInterface.OnClickListener {
    final StoreEditActivity activity;

    DialogDismissListener2(StoreEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
