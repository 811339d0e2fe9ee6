/*
 * Handles the 全部 option of the status filter dialog: it sets the activity's checkType to "0",
 * shows 全部 in the status label, then dismisses the dialog given at construction.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.view.View;

class DialogAllClickListener implements View.OnClickListener {

    final GoodsCheckListActivity activity;
    final Dialog dialog;

    DialogAllClickListener(GoodsCheckListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //全部  checkType=0
        activity.checkType = "0";
        activity.statusLabel.setText("全部");
        dialog.dismiss();
    }
}
