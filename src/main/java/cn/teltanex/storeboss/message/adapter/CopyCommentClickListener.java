/*
 * Copy-button handler of the comment dialog: puts the comment's content on the system clipboard as
 * plain text, closes the dialog and clears the highlight that CommentLongClickListener set.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Color;

class CopyCommentClickListener implements DialogInterface.OnClickListener {
    final CommentLongClickListener longClickListener;

    CopyCommentClickListener(CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ClipboardManager) this.longClickListener.adapter.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", this.longClickListener.entity.getContent()));
        dialog.dismiss();
        // Setting white undoes the tint applied on long press.
        this.longClickListener.vh.timeText.setBackgroundColor(Color.parseColor("#ffffff"));
    }
}
