/*
 * Works with pendingText, the reply prefix set by ReplyToUserClickListener. The comparison is an
 * exact string match, so any character typed after the prefix leaves the cursor where the tap put
 * it.
 */
package cn.teltanex.storeboss.message.activity;

import android.text.Selection;
import android.view.View;

/** 点击回复框时，若内容仅为回复前缀，则把光标移到末尾 */
class ReplyEditClickListener implements View.OnClickListener {
    final PostDetailActivity activity;

    ReplyEditClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.inputEdit.getText().toString().equals(activity.pendingText)) {
            Selection.setSelection(activity.inputEdit.getText(), activity.inputEdit.getText().length());
        }
    }
}
