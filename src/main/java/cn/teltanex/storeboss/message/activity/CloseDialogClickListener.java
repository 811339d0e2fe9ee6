/*
 * Click handler that dismisses the dialog it was built with over PostDetailActivity, with no other
 * effect.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final Dialog dialog;

    CloseDialogClickListener(PostDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
