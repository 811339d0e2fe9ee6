/*
 * Click handler for the error view shown when the post-comment list response is not a success. A
 * click calls loadPostComments(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class WithCommentPostErrorRetryListener implements View.OnClickListener {
        final WithCommentPostCallback parent;
        
        WithCommentPostErrorRetryListener(WithCommentPostCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadPostComments(true);
        }
}
