/*
 * Keeps the score view, user line, content text and divider of one comment row, so
 * DetailCommentAdapter finds them once per inflated view.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ScoreView;

class DetailCommentViewHolder {
    final DetailCommentAdapter adapter;
    TextView userInfoText;
    ScoreView scoreView;
    TextView contentText;
    View divider;

    DetailCommentViewHolder(final DetailCommentAdapter adapter) {
        this.adapter = adapter;
    }
}
