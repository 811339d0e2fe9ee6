/*
 * Click handler for the error view shown when the comment-reply list response is not a success. A
 * click calls loadCommentComments(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class WithCommentReplyErrorRetryListener implements View.OnClickListener {
        final WithCommentReplyCallback parent;
        
        WithCommentReplyErrorRetryListener(WithCommentReplyCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadCommentComments(true);
        }
}
