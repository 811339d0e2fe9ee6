/*
 * Confirm handler for the copy dialog opened by MessageCopyLongClickListener. It puts that
 * listener's message text on the system clipboard and then closes the dialog.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class CopyMessageDialogListener implements DialogInterface.OnClickListener {
    final MessageCopyLongClickListener listener;

    CopyMessageDialogListener(MessageCopyLongClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The context comes through the long-click listener's adapter. The clip label is fixed,
        // and only the message text varies.
        ClipboardManager cmb = (ClipboardManager) listener.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", listener.message.getMessage()));
        dialog.dismiss();
    }
}
