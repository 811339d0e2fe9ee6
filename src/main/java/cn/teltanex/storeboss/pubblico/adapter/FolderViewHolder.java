/*
 * Holds the cover, name and count views of one album row so PhotoFolderAdapter can reuse inflated
 * rows.
 */
package cn.teltanex.storeboss.pubblico.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class FolderViewHolder {

    public ImageView icon;
    public TextView title;
    public TextView count;
    final PhotoFolderAdapter adapter;

    public FolderViewHolder(PhotoFolderAdapter adapter) {
        this.adapter = adapter;
    }

}
