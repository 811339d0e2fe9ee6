/*
 * When a tag is tapped, records its position in the editor and has the tag adapter mark and redraw
 * the selection.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    final WritePostActivity activity;

    SelectionItemClickListener(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is kept in both the activity and the adapter, so the post can read it later
        // and the grid can draw it.
        activity.selectedTagPosition = i;
        activity.tagAdapter.setSelection(i);
        activity.tagAdapter.notifyDataSetChanged();
    }
}
