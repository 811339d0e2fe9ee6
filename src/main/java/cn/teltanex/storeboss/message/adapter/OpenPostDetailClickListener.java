/*
 * Opens PostDetailActivity for the feed id supplied at construction, with the boolean extra "from"
 * set to false.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.activity.PostDetailActivity;

class OpenPostDetailClickListener implements View.OnClickListener {
    final String feedId;
    final WithCommentAdapter adapter;

    OpenPostDetailClickListener(WithCommentAdapter adapter, String feedId) {
        this.adapter = adapter;
        this.feedId = feedId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PostDetailActivity.class);
        intent.putExtra("feedId", this.feedId);
        intent.putExtra("from", false);
        this.adapter.context.startActivity(intent);
    }
}
