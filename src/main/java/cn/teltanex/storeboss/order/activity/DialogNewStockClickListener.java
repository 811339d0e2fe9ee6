/*
 * Handles the 新入库 option of the status filter dialog: it sets the activity's checkType to "1",
 * shows 新入库 in the status label, then dismisses the dialog given at construction.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;

class DialogNewStockClickListener implements View.OnClickListener {

    final GoodsCheckListActivity activity;
    final Dialog dialog;

    DialogNewStockClickListener(GoodsCheckListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //新入库  checkType=1
        activity.checkType = "1";
        activity.statusLabel.setText("新入库");
        dialog.dismiss();
    }
}
