/*
 * Adapter for the list of tag search results, showing each tag's name framed by # signs.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.TagList;

import java.util.List;

/**
 * 搜索标签search adapter
 */
class TagSuggestionAdapter extends BaseAdapter {
        final SearchTagActivity activity;
        /**
         * Holds the caller's list by reference. SearchTagSearchCallback passes
         * activity.searchResults, which it has just refilled.
         */
        private List<TagList> tags;
        
        public TagSuggestionAdapter(SearchTagActivity activity, List<TagList> tagList) {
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
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                // Each call inflates a fresh row and does not reuse convertView.
                convertView = activity.getLayoutInflater().inflate(R.layout.popup_tag_suggestion_item, null);
                TextView content = (TextView) convertView.findViewById(R.id.suggestion_text);
                // The # signs are for display only: a tagName of "abc" shows as "#abc#", while
                // getItem still returns the plain TagList.
                content.setText("#" + tags.get(position).tagName + "#");
                return convertView;
        }
}
