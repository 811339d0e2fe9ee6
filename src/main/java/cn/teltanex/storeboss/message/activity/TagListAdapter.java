/*
 * List adapter for AddTagActivity's tag list that appends one extra cell after the tags. getView
 * inflates or reuses a row, then renders one of two kinds. The trailing cell gets an image and a
 * pick listener; a tag row gets its title, its checked state from checkedStates, and click and
 * check listeners. Positions index both tagList and checkedStates.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.message.entity.TagList;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TagListAdapter extends BaseAdapter {
    final AddTagActivity activity;
    List<TagList> tagList;
    /**
     * Keyed by tag position. The constructor replaces this empty map with its argument, which may
     * be null.
     */
    Map<Integer, Boolean> checkedStates = new HashMap();

    public TagListAdapter(AddTagActivity activity, List<TagList> tagList, Map<Integer, Boolean> checkedStates) {
        this.activity = activity;
        this.tagList = tagList;
        this.checkedStates = checkedStates;
    }

    public int getCount() {
        // One more than the list size for the trailing cell, so 3 tags give 4 rows; a null list
        // gives 0.
        return this.tagList == null ? 0 : this.tagList.size()+1;
    }

    public Object getItem(int position) {
        // Valid only for tag positions 0 to size-1; the trailing cell has no item.
        return this.tagList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        if (convertView == null) {
            itemViewHolder = new ItemViewHolder(this);
            convertView = ((LayoutInflater) this.activity.context.getSystemService("layout_inflater")).inflate(2130903255, null);
            itemViewHolder.title = (TextView) convertView.findViewById(2131559369);
            itemViewHolder.checkBox = (CheckBox) convertView.findViewById(2131559368);
            itemViewHolder.frame = (FrameLayout) convertView.findViewById(2131559365);
            itemViewHolder.layout = (RelativeLayout) convertView.findViewById(2131559367);
            itemViewHolder.image = (ImageView) convertView.findViewById(2131559238);
            itemViewHolder.container = (RelativeLayout) convertView.findViewById(2131559366);
            // The frame's tag holds the row's CheckBox, so code holding only the frame view can
            // get the box.
            itemViewHolder.frame.setTag(itemViewHolder.checkBox);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        // A position equal to the list size is the trailing cell, so with 3 tags that is position
        // 3. It hides the tag layout and returns early.
        if (position == this.tagList.size()) {
            itemViewHolder.container.setBackgroundResource(2130837565);
            itemViewHolder.image.setVisibility(View.VISIBLE);
            itemViewHolder.layout.setVisibility(View.GONE);
            itemViewHolder.frame.setOnClickListener(new PostFilterTagPickListener(this));
            return convertView;
        }
        // A recycled row may come from the trailing cell, so tag rows reset visibility both ways.
        itemViewHolder.image.setVisibility(View.GONE);
        itemViewHolder.layout.setVisibility(View.VISIBLE);
        if (StringUtils.isNotEmptyOrNull(this.tagList.get(position).tagName, true)) {
            itemViewHolder.title.setText(this.tagList.get(position).tagName);
        }
        itemViewHolder.container.setBackgroundResource(2130837700);
        // A null map leaves the box's checked state untouched. Otherwise each tag position needs
        // an entry, because the stored Boolean is unboxed.
        if (this.checkedStates != null) {
            itemViewHolder.checkBox.setChecked(((Boolean) this.checkedStates.get(position)).booleanValue());
        }
        // New listeners are set on every bind, so a recycled row acts for its current position.
        itemViewHolder.frame.setOnClickListener(new TagCheckClickListener(this, position));
        itemViewHolder.checkBox.setOnCheckedChangeListener(new TagCheckedChangeListener(this));
        return convertView;
    }
}
