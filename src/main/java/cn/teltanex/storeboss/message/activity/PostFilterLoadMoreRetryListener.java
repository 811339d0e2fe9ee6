/*
 * Click handler for the retry view shown after a load-more network failure. A click calls
 * loadPosts(true), which restarts the list rather than fetching the next page.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PostFilterLoadMoreRetryListener implements View.OnClickListener {
        final PostFilterLoadMoreCallback parent;
        
        PostFilterLoadMoreRetryListener(PostFilterLoadMoreCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadPosts(true);
        }
}
