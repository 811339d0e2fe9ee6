/*
 * Click handler for the empty view shown when the post-comment list fails at the network level. A
 * click calls loadPostComments(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class WithCommentPostNetworkRetryListener implements View.OnClickListener {
        final WithCommentPostCallback parent;
        
        WithCommentPostNetworkRetryListener(WithCommentPostCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadPostComments(true);
        }
}
