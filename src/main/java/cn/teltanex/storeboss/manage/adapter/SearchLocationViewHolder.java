/*
 * Holds the name and address text views of one search result row, so they can be reused.
 */
package cn.teltanex.storeboss.manage.adapter;

import android.widget.TextView;

class SearchLocationViewHolder {
    final SearchLocationAdapter adapter;
    TextView nameText;
    TextView addressText;

    SearchLocationViewHolder(final SearchLocationAdapter adapter) {
        this.adapter = adapter;
    }
}
