/*
 * Relays adapter notifications to a HorizontalListView. A change only sets dataChanged under a
 * lock on the list and requests a redraw and a new layout, while invalidation resets the list
 * first.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.database.DataSetObserver;

/*package*/ 
class HorizontalDataObserver extends DataSetObserver {

	final HorizontalListView listView;

	/*package*/
	HorizontalDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void onChanged() {
		// The flag is written while holding the list's monitor, so layout code that locks the same
		// object sees it consistently.
		synchronized (listView) {
			listView.dataChanged = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
	public void onInvalidated() {
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
