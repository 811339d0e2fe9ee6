/*
 * Cancel-button handler of the comment dialog: closes it and returns the time text to white,
 * undoing the long-press highlight without copying anything.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.DialogInterface;
import android.graphics.Color;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final CommentLongClickListener longClickListener;

    DialogDismissListener(CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.longClickListener.vh.timeText.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
