/*
 * Date-dialog button handler for CSearchOrderActivity whose only effect is passing the dialog to
 * NumberFormatUtils.setShowing with true, the same body as CloseDialogListener.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CSearchOrderActivity activity;

    DismissDialogListener(CSearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NumberFormatUtils.setShowing(dialog, true);
    }
}
