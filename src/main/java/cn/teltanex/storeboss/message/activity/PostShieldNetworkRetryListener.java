/*
 * Click handler for the retry view shown when a full shield-list load fails at the network level.
 * A click calls loadData(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PostShieldNetworkRetryListener implements View.OnClickListener {
        final PostShieldRefreshCallback parent;
        
        PostShieldNetworkRetryListener(PostShieldRefreshCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadData(true);
        }
}
