/*
 * Click handler for the empty view shown when the comment-reply list fails at the network level. A
 * click calls loadCommentComments(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class WithCommentReplyNetworkRetryListener implements View.OnClickListener {
        final WithCommentReplyCallback parent;
        
        WithCommentReplyNetworkRetryListener(WithCommentReplyCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadCommentComments(true);
        }
}
