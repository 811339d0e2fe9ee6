/*
 * Posted by PostDetailResponseCallback after a load; it moves the list to its first row and then
 * to the row after the header view.
 */
package cn.teltanex.storeboss.message.activity;

import android.widget.ListView;

class ScrollToTopTask implements Runnable {
    ScrollToTopTask(PostDetailResponseCallback parent) {
      this.parent = parent;
    }

    final PostDetailResponseCallback parent;
    @Override
    public void run() {
      ((ListView)parent.activity.listView.getRefreshableView()).setSelection(0);
      ((ListView)parent.activity.listView.getRefreshableView()).setSelectionAfterHeaderView();
    }
  }
