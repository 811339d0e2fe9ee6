/*
 * Runnable that requests a new layout of a HorizontalListView when run, for posting a relayout to
 * run later.
 */
package cn.teltanex.storeboss.pubblico.view;

/*package*/ class RelayoutTask implements Runnable {

	final HorizontalListView listView;

	/*package*/ RelayoutTask(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.requestLayout();
	}
}
