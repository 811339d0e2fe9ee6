/*
 * Click handler for the retry view shown when a full post load fails at the network level. A click
 * calls loadPosts(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PostFilterNetworkRetryListener implements View.OnClickListener {
        final PostFilterLoadCallback parent;
        
        PostFilterNetworkRetryListener(PostFilterLoadCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadPosts(true);
        }
}
