/*
 * Ends the pull-to-refresh state of the chat list; PullRefreshListener posts it to the list after
 * loading.
 */
package cn.teltanex.storeboss.message.activity;

class RefreshCompleteRunnable2 implements Runnable {
    final PullRefreshListener listener;

    RefreshCompleteRunnable2(PullRefreshListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
