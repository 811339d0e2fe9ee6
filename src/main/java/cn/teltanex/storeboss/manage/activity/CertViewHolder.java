/*
 * Holds the image and name views of one certificate grid cell so CertAdapter2 can rebind a
 * recycled view without looking them up again.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CertViewHolder {

    final CertAdapter2 adapter;

    ImageView imageView;
    TextView nameView;

    CertViewHolder(CertAdapter2 adapter) {
        this.adapter = adapter;
    }
}
