/*
 * On a long press over a comment, tints the comment's time text and opens a dialog with a copy
 * button. CopyCommentClickListener, DialogDismissListener and DialogKeyListener handle the
 * dialog's three exits: copy, cancel and a key press. Each of them dismisses the dialog and paints
 * the time text white again, reading the adapter, view holder and comment stored here.
 */
package cn.teltanex.storeboss.message.adapter;

import android.graphics.Color;
import android.view.View;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class CommentLongClickListener implements View.OnLongClickListener {
    final PostComment entity;
    final PostDetailCommentAdapter adapter;
    final PostCommentViewHolder vh;

    CommentLongClickListener(PostDetailCommentAdapter adapter, PostCommentViewHolder vh, PostComment entity) {
        this.adapter = adapter;
        this.vh = vh;
        this.entity = entity;
    }

    @Override
    public boolean onLongClick(View view) {
        // A translucent black highlight marks the comment the dialog acts on, until one of the
        // dialog's exits clears it.
        this.vh.timeText.setBackgroundColor(Color.parseColor("#33000000"));
        MessageDialog dialog = new MessageDialog(this.adapter.context, R.style.CustomdDialog);
        // Outside taps are blocked because only the three handlers set below restore the time
        // text's background.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setConfirmListener(new CopyCommentClickListener(this));
        dialog.setCancelListener(new DialogDismissListener(this));
        dialog.setOnKeyListener(new DialogKeyListener(this));
        dialog.setConfirmText("复制");
        dialog.show();
        // Returning true reports the long press as consumed.
        return true;
    }
}
