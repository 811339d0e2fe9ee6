/*
 * Retry button of the empty view shown after a failed detail load; a click reloads the whole post
 * through loadComments(true).
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
    RetryClickListener2(PostDetailResponseCallback parent) {
      this.parent = parent;
    }

    final PostDetailResponseCallback parent;
    @Override
    public void onClick(View view) {
      parent.activity.loadComments(true);
    }
  }
