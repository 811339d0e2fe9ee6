/*
 * Ends the pull-to-refresh animation on the chat list once the refresh has run.
 */
package cn.teltanex.storeboss.message.activity;

class RefreshCompleteRunnable3 implements Runnable {
    final ChatRefreshListener2 listener;

    RefreshCompleteRunnable3(ChatRefreshListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.employee.messageList.onRefreshComplete();
    }
}
