/*
 * Caches the label and icon views of one PopupMenuAdapter row so getView can reuse a recycled row
 * without looking its children up again.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    TextView label;
    ImageView icon;
    final PopupMenuAdapter adapter;

    ViewHolder(PopupMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
