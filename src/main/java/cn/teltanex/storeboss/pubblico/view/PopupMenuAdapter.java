/*
 * Supplies PopupMenu's list rows from the menu's items and icons arrays. Each row's label is the
 * item text and its icon comes from the icon at the same index, or is hidden when there are no
 * icons. Recycled row views keep a ViewHolder in their tag so lookups run once per inflated row.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

final class PopupMenuAdapter extends BaseAdapter {
    /*package*/
    final PopupMenu menu;

    PopupMenuAdapter(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return menu.items.length;
    }

    @Override
    public Object getItem(int position) {
        return menu.items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder is stored as the tag before its views are found, which is fine because
            // the tag holds a reference to the same object.
            convertView = LayoutInflater.from(menu.context).inflate(R.layout.popup_list_item_style, null);
            holder = new ViewHolder(this);
            convertView.setTag(holder);
            holder.label = (TextView) convertView.findViewById(R.id.label_view);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_view);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.label.setText(menu.items[position]);
        // A null or empty icon array hides the icon. Otherwise each position reads
        // icons[position], so the array must match items in length.
        if (menu.icons == null || menu.icons.length == 0) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setImageResource(menu.icons[position]);
        }

        return convertView;
    }
}
