/*
 * Confirm handler for the phone-notice dialog that MessageActionClickListener shows on tag 1004.
 * Pressing it only dismisses that dialog.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.DialogInterface;

class DismissSmsDialogListener implements DialogInterface.OnClickListener {
    final MessageActionClickListener listener;

    DismissSmsDialogListener(MessageActionClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
