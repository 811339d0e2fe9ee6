/*
 * Opens PostDetailActivity for the clicked post, putting its feed id under "feedId" and true under
 * "from". That true is the only difference from OpenPostDetailListener, which sends false.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.activity.PostDetailActivity;
import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;

class OpenPostDetailFromCommentListener implements View.OnClickListener {
    final Post entity;
    final CommunityListAdapter adapter;

    OpenPostDetailFromCommentListener(CommunityListAdapter adapter, Post entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, PostDetailActivity.class);
        intent.putExtra("feedId", this.entity.getFeedId());
        intent.putExtra("from", true);
        this.adapter.context.startActivity(intent);
    }
}
