package cn.teltanex.storeboss.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ScoreView;

/**
 * Holds every view an employee row may show: dividers, footer, avatar, name, tag, status, phone,
 * score, role, time, amount and icons.
 */
class MoreEmployeeHolder {
    final MoreEmployeeAdapter adapter;
    View topDivider;
    View bottomDivider;
    View footer;
    
    ImageView avatar;
    TextView nameText;
    TextView tagText;
    ImageView statusIcon;
    
    TextView phoneText;
    ScoreView scoreView;
    
    TextView roleText;
    TextView timeText;
    
    TextView amountText;
    ImageView icon;
    ImageView arrowIcon;

    MoreEmployeeHolder(MoreEmployeeAdapter adapter)
    {
        this.adapter=adapter;
    }
}
