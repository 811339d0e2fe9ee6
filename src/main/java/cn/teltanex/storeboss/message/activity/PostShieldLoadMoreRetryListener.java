/*
 * Click handler for the retry view after a load-more network failure on the shield list. A click
 * calls loadData(true) to reload from the start.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PostShieldLoadMoreRetryListener implements View.OnClickListener {
        final PostShieldLoadMoreCallback parent;
        
        PostShieldLoadMoreRetryListener(PostShieldLoadMoreCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadData(true);
        }
}
