package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Marks the check status as modified: sets checkStatus to "2", updates its label, then closes the
 * dialog.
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
        this.activity.storeId = "2";
        this.activity.statusLabel.setText("已修改");
        this.dialog.dismiss();
    }
}
