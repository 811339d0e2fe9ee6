/*
 * Scrolls the fragment's scrollView back to the origin (0, 0) when run.
 */
package cn.teltanex.storeboss.income.fragment;

class ScrollToTopRunnable implements Runnable {
	final ConsultFragment fragment;

	ScrollToTopRunnable(ConsultFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollView.scrollTo(0, 0);
	}
}
