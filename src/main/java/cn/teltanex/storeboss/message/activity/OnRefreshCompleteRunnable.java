/*
 * Ends the pull-to-refresh indicator on the order-manager chat list.
 */
package cn.teltanex.storeboss.message.activity;

class OnRefreshCompleteRunnable implements Runnable{
	final OrderRefreshListener parent;
	OnRefreshCompleteRunnable(OrderRefreshListener o){
		this.parent = o;
	}

	@Override
	public void run() {
		parent.activity.listView.onRefreshComplete();
	}
}
