/*
 * Holds the child views of one item_employee row. EmployeeListAdapter finds them once when it
 * inflates the row and reuses them each time the recycled view is bound again.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.ScoreView;

class EmployeeViewHolder {
    final EmployeeListAdapter adapter;
    TextView commentNumText;
    ImageView onlineIcon;
    TextView userNameText;
    TextView signatureText;
    TextView serviceNumText;
    ImageView avatarImage;
    ImageView userTypeIcon;
    View divider;
    ImageView hiddenIcon;
    ScoreView scoreView;
    ImageView serviceIcon;

    EmployeeViewHolder(final EmployeeListAdapter adapter) {
        this.adapter = adapter;
    }
}
