/*
 * Holds the icon and text views of one tag grid cell.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;
import android.widget.TextView;

class TagViewHolder2 {
    public ImageView image;
    public TextView text;
}
