/*
 * Holds the row widgets of CommunityListFilterAdapter together with that adapter, so a row's views
 * are looked up once and reached again through the holder.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class CommunityListHolder {
    TextView titleText;
    TextView infoText;
    TextView subtitleText;
    CircleImageView avatar;
    View emptyView;
    TextView scoreText;
    ImageView levelImage;
    TextView nameText;
    View dividerTop;
    View dividerBottom;
    ImageView tagImage;
    ImageView badgeImage;
    TextView priceText;
    ImageView arrowImage;
    ImageView starImage;
    TextView distanceText;
    View footerView;
    View contentView;
    View headerView;

    /**
     * Final reference to the owning adapter, fixed at construction. The view fields above stay
     * null until assigned.
     */
    final CommunityListFilterAdapter adapter;
    CommunityListHolder (CommunityListFilterAdapter adapter){
        this.adapter = adapter;
    }
}
