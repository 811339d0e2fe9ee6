/*
 * Caches the child views of one item_cert row, so CertAdapter looks them up once per inflated view
 * instead of on every bind.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CertViewHolder {
    final CertAdapter adapter;
    TextView nameText;
    ImageView certImage;
    ImageView statusIcon;
    TextView statusText;
    TextView slotText;
    ImageView actionIcon;

    CertViewHolder(final CertAdapter adapter) {
        this.adapter = adapter;
    }
}
