/*
 * Holds the views of one row for WithCommentAdapter, including the avatar, thumbnail and reply
 * text, and stays tied to that adapter instance.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class WithCommentViewHolder {
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView replyText;
    View view;
    CircleImageView avatarImage;
    ImageView thumbImage;
    final WithCommentAdapter adapter;

    WithCommentViewHolder(WithCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
