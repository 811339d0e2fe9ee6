/*
 * Groups the widgets of one ChatListAdapter row with the adapter that created it. The view fields
 * stay null until the adapter assigns them.
 */
package cn.teltanex.storeboss.message.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views / state for ChatListAdapter rows
 */
class ChatListHolder {
    TextView nameText;
    TextView contentText;
    ImageView thumb;
    TextView statusText;
    ImageView avatar;
    ImageView photo;
    TextView timeText;
    TextView titleText;

    /**
     * Set once in the constructor and never reassigned.
     */
    final ChatListAdapter adapter;
    ChatListHolder(ChatListAdapter adapter){
        this.adapter = adapter;
    }

}
