package cn.teltanex.storeboss.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ScoreView;

/**
 * Holds every view an employee row may show: dividers, store row, avatar, name, store name,
 * online status, service count, score, distance or fans, order and comment counts and icons.
 */
class MoreEmployeeHolder {
    final MoreEmployeeAdapter adapter;
    View firstLine;
    View secondLine;
    View storeLayout;
    
    ImageView avatarImage;
    TextView nameText;
    TextView storeNameText;
    ImageView onlineStatusImage;
    
    TextView serviceNumText;
    ScoreView scoreView;
    
    TextView distanceOrFansText;
    TextView orderNumText;
    
    TextView commentCountText;
    ImageView vipImage;
    ImageView serviceNumImage;

    MoreEmployeeHolder(MoreEmployeeAdapter adapter)
    {
        this.adapter=adapter;
    }
}
