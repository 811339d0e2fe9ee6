package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Filters the checks to modified ones: sets checkType to "2", updates the status label, then
 * closes the dialog.
 */
class ModifyStatusClickListener implements View.OnClickListener {
    final GoodsCheckListActivity activity;
    final Dialog dialog;

    ModifyStatusClickListener(GoodsCheckListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkType = "2";
        this.activity.statusLabel.setText("已修改");
        this.dialog.dismiss();
    }
}
