/*
 * Starts a drag in a DynamicListView when one of its rows is long-pressed.
 */
package cn.teltanex.storeboss.manage.activity;

import android.view.View;
import android.widget.AdapterView;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

class DragStartListener implements AdapterView.OnItemLongClickListener {

    private final DynamicListView listView;

    DragStartListener(DynamicListView dynamicListView) {
        listView = dynamicListView;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (listView != null) {
            // The adapter position counts header rows, so the header count is subtracted first.
            // With one header, a long press at position 3 drags item 2.
            listView.startDragging(position - listView.getHeaderViewsCount());
        }
        // Returning true consumes the long press, so no further long-click handling runs.
        return true;
    }
}
