/*
 * Closes the one dialog handed to its constructor when the bound view is tapped, leaving every
 * activity field as it was.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(GoodsCheckListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
