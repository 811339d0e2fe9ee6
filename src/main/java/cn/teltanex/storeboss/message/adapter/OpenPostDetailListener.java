/*
 * Opens PostDetailActivity for the clicked post with its feed id and "from" set to false, the same
 * extras that OpenPostDetailClickListener sends for a bare feed id.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.activity.PostDetailActivity;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;

class OpenPostDetailListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    OpenPostDetailListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PostDetailActivity.class);
        intent.putExtra("feedId", this.entity.getFeedId());
        intent.putExtra("from", false);
        this.adapter.context.startActivity(intent);
    }
}
