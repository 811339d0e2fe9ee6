/*
 * Confirm handler for the dialog opened by CopyMessageLongClickListener. It copies that listener's
 * message text to the clipboard as plain text and dismisses the dialog.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

class CopyTextDialogListener implements DialogInterface.OnClickListener {
    final CopyMessageLongClickListener listener;

    CopyTextDialogListener(CopyMessageLongClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager cmb = (ClipboardManager) listener.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getMessage supplies the clip text. The "Label" string is only the clip's description.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", listener.message.getMessage()));
        dialog.dismiss();
    }
}
