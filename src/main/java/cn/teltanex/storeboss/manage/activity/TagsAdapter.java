/*
 * Adapter that shows the store detail page's tags from activity.tagItems. Each item is a map with
 * an image resource id and a text. Rows are recycled through a TagViewHolder stored as the view's
 * tag.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.R;

class TagsAdapter extends BaseAdapter {
    final StoreDetailActivity activity;

    public TagsAdapter(StoreDetailActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        // The inflater is built once here from the given context and used for every new row.
        inflater = LayoutInflater.from(context);
    }

    private LayoutInflater inflater = null;
    Context context;

    @Override
    public int getCount() {
        return activity.tagItems.size();
    }

    @Override
    public Object getItem(int arg0) {
        // getItem returns the position, not the tag map; callers that want the data must read
        // activity.tagItems themselves.
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TagViewHolder holder;
        // A new row is inflated only when there is no recycled view; the holder kept as its tag
        // avoids findViewById on later binds.
        if (convertView == null) {
            holder = new TagViewHolder();
            convertView = inflater.inflate(R.layout.tags_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.tags_item_image);
            holder.text = (TextView) convertView.findViewById(R.id.tags_item_text);
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        // The "tagsItemImage" value must be an Integer resource id and "tagsItemText" a
        // CharSequence, or these casts throw ClassCastException.
        holder.image.setImageResource((Integer) activity.tagItems.get(position).get("tagsItemImage"));
        holder.text.setText((CharSequence) activity.tagItems.get(position).get("tagsItemText"));
        LogUtils.e("tagsItemText : " + activity.tagItems.get(position).get("tagsItemText"));
        return convertView;
    }
}
