/*
 * Holds the views of one comment row in a post's detail list, tied to the PostDetailCommentAdapter
 * that created it.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class PostCommentViewHolder {
    CircleImageView avatarImage;
    TextView nameText;
    TextView contentText;
    /**
     * The time text is the view that the long-press dialog flow tints and then restores.
     */
    TextView timeText;
    View divider;
    final PostDetailCommentAdapter adapter;

    PostCommentViewHolder(PostDetailCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
