/*
 * Date-dialog button handler for CSearchOrderActivity whose only effect is passing the dialog to
 * NumberFormatUtils.setShowing with true, the value DatePickConfirmListener passes for an accepted
 * date.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final CSearchOrderActivity activity;

    CloseDialogListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
