/*
 * Confirm-button handler for a dialog that closes the post-writing screen.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final WritePostActivity activity;

    ExitDialogClickListener(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
