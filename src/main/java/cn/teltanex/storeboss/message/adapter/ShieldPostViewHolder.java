/*
 * Holds the avatar, name, content and cancel button of one row for the ShieldPostAdapter that made
 * it.
 */
package cn.teltanex.storeboss.message.adapter;

import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.view.CircleImageView;

class ShieldPostViewHolder {
    CircleImageView avatarImage;
    TextView nameText;
    TextView contentText;
    Button cancelButton;
    final ShieldPostAdapter adapter;

    ShieldPostViewHolder(ShieldPostAdapter adapter) {
        this.adapter = adapter;
    }
}
