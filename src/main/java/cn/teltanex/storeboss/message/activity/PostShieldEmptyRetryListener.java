/*
 * Click handler for the view shown when the shield-list response is not a success. A click reloads
 * the list with loadData(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class PostShieldEmptyRetryListener implements View.OnClickListener {
        final PostShieldRefreshCallback parent;
        
        PostShieldEmptyRetryListener(PostShieldRefreshCallback parent) {
                this.parent = parent;
        }
        
        @Override
        public void onClick(View v) {
                parent.activity.loadData(true);
        }
}
