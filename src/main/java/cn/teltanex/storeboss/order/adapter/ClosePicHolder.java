/*
 * Keeps the image view of one read-only picture cell and its adapter.
 */
package cn.teltanex.storeboss.order.adapter;

import android.widget.ImageView;

class ClosePicHolder {
    final CloseOrderPicAdapter adapter;
    ImageView imageView;

    ClosePicHolder(CloseOrderPicAdapter adapter)
    {
        this.adapter=adapter;
    }
}
