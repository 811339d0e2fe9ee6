/*
 * View holder for an item in the store detail page's qualification list, keeping its adapter and
 * its image view.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;

class QualifyViewHolder {
    final StoreDetailActivity.QualifyAdapter adapter;
    ImageView               imageView;

    QualifyViewHolder(StoreDetailActivity.QualifyAdapter adapter) {
        this.adapter = adapter;
    }
}
