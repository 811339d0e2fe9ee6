/*
 * Click handler for the cancel entry of the action dialog built in PostFilterActionListener; it
 * just dismisses that dialog.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final PostFilterActionListener owner;
    final Dialog dialog;

    CancelDialogClickListener(PostFilterActionListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
