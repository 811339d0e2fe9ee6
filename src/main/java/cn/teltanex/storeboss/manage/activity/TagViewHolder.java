/*
 * Holds the icon and label views of one tag row so they are not looked up again.
 */
package cn.teltanex.storeboss.manage.activity;

import android.widget.ImageView;
import android.widget.TextView;

class TagViewHolder {
    public ImageView image;
    public TextView  text;
}
