/*
 * Adapter for the grid of selected tags in SearchTagActivity. Each row shows a tag name beside a
 * checkbox that is always checked.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.TagList;

import java.util.List;

class SelectedTagAdapter extends BaseAdapter {
        final SearchTagActivity activity;
        /**
         * The list passed in is kept by reference, so changes made to it appear after
         * notifyDataSetChanged.
         */
        private List<TagList> tags;
        
        public SelectedTagAdapter(SearchTagActivity activity, List<TagList> tagList) {
                this.activity = activity;
                tags = tagList;
        }
        
        @Override
        public int getCount() {
                return tags.size();
        }
        
        @Override
        public Object getItem(int position) {
                return tags.get(position);
        }
        
        @Override
        public long getItemId(int position) {
                return position;
        }
        
        @SuppressWarnings("deprecation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call, and convertView is never reused.
                convertView = activity.getLayoutInflater().inflate(R.layout.popup_group_item, null);
                TextView name = (TextView) convertView.findViewById(R.id.choosedTag_name);
                CheckBox check = (CheckBox) convertView.findViewById(R.id.choosedTag_Checked);
                check.setChecked(true);
                // Making the checkbox non-focusable lets a tap on the row reach the grid's item
                // click listener instead of stopping at the checkbox.
                check.setFocusable(false);
                name.setText(tags.get(position).tagName);
                return convertView;
        }
}
