/*
 * Caches the thumbnail and check box of one photo cell for PhotoGridAdapter's view recycling.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

public class GridViewHolder {
    public ImageView icon;
    CheckBox checkBox;
    final PhotoGridAdapter adapter;

    public GridViewHolder(PhotoGridAdapter photogridadapter) {
        adapter = photogridadapter;
    }
}
