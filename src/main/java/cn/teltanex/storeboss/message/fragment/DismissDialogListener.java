/*
 * Closes the post options dialog when its cancel entry is tapped, without sending any request.
 */
package cn.teltanex.storeboss.message.fragment;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final CommunityPostOptionsListener owner;
    final Dialog dialog;

    DismissDialogListener(CommunityPostOptionsListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
