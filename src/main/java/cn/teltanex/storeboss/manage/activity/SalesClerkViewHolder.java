/*
 * Caches the child views of one clerk row, so SalesClerkAdapter.getView looks them up only when
 * the row is first inflated. Each holder is stored in its row's tag.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;
import cn.teltanex.storeboss.pubblico.view.ScoreView;

class SalesClerkViewHolder {
    CircleImageView avatarView;
    TextView nameText;
    TextView serviceCountText;
    ImageView typeIcon;
    TextView phoneText;
    ImageView badgeView;
    ImageView serviceIcon;
    TextView commentCountText;
    TextView verifyStatusText;
    ScoreView scoreView;
    TextView accountText;
    TextView freezeText;
    View dividerView;
    RelativeLayout itemLayout;
}
