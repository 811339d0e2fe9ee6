/*
 * Click handler for the error view that appears when a full post load returns a non-success
 * response. A click reruns the load with loadPosts(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PostFilterErrorRetryListener implements View.OnClickListener {
        final PostFilterLoadCallback parent;
        
        PostFilterErrorRetryListener(PostFilterLoadCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadPosts(true);
        }
}
