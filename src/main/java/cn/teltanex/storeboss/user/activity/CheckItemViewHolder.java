/*
 * Holds the icon and text views of one list row, so an adapter can look them up once and reuse
 * them for that row.
 */
package cn.teltanex.storeboss.user.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder for list items
 */
class CheckItemViewHolder {

    ImageView leftIcon;
    ImageView rightIcon;
    TextView nameText;
    TextView phoneText;
    TextView timeText;
    TextView statusText;

    /**
     * The adapter that created this holder; the holder only stores it.
     */
    final RegisterCheckListAdapter adapter;

    CheckItemViewHolder(RegisterCheckListAdapter registerCheckListAdapter) {
        this.adapter = registerCheckListAdapter;
    }
}
