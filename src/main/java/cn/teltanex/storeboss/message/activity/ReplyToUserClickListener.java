/*
 * Reply entry of the comment action dialog. It stores a reply prefix built from the replied user's
 * name in pendingText, writes it into the input box, puts the cursor at its end and closes the
 * dialog. ReplyEditClickListener later compares the box's text against pendingText.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Dialog;
import android.text.Selection;
import android.view.View;

import cn.teltanex.storeboss.message.entity.ReplyCommentEvent;

class ReplyToUserClickListener implements View.OnClickListener {
    final PostDetailActivity activity;
    final ReplyCommentEvent event;
    final Dialog dialog;

    ReplyToUserClickListener(PostDetailActivity activity, ReplyCommentEvent event, Dialog dialog) {
        this.activity = activity;
        this.event = event;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.pendingText = ("回复" + this.event.getBeRepliedUserName() + ":");
        this.activity.inputEdit.setText(this.activity.pendingText);
        Selection.setSelection(this.activity.inputEdit.getText(), this.activity.inputEdit.getText().length());
        this.dialog.dismiss();
    }
}
