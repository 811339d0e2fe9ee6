/*
 * Click handler that dismisses the AlertDialog given at construction; a click does nothing else.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
    final YBBuyListActivity activity;
    final AlertDialog dialog;

    DismissDialogListener3(YBBuyListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
