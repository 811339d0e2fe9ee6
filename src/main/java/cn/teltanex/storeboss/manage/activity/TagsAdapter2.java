/*
 * Feeds the tag grid from the activity's tagItems, a list of maps read by key. Each cell shows the
 * Integer drawable id stored under tagsItemImage and the text stored under tagsItemText. Cells are
 * reused through a TagViewHolder2 kept in the view's tag.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

import com.lidroid.xutils.util.LogUtils;

class TagsAdapter2 extends BaseAdapter {
    final StoreModelActivity activity;
    private LayoutInflater inflater = null;
    Context context;

    public TagsAdapter2(StoreModelActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.tagItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the map, so callers must index tagItems
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TagViewHolder2 holder;
        // A new cell is inflated only when no recycled view is offered. Otherwise the stored
        // holder skips the findViewById lookups.
        if (convertView == null) {
            holder = new TagViewHolder2();
            convertView = inflater.inflate(R.layout.gridview_tag_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.tags_item_img);
            holder.text = (TextView) convertView.findViewById(R.id.tags_item_text);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder2) convertView.getTag();
        }
        // These casts throw ClassCastException if a map stores a different type under these keys.
        holder.image.setImageResource((Integer) activity.tagItems.get(position).get("tagsItemImage"));
        holder.text.setText((CharSequence) activity.tagItems.get(position).get("tagsItemText"));
        LogUtils.e("tagsItemText : " + activity.tagItems.get(position).get("tagsItemText"));
        return convertView;
    }
}
