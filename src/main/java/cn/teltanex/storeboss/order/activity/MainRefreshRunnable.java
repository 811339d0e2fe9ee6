/*
 * Runnable that calls the activity's refreshUnreadCount each time it runs, so the refresh can be
 * posted or scheduled.
 */
package cn.teltanex.storeboss.order.activity;

class MainRefreshRunnable implements Runnable {
    final CMainActivity activity;

    MainRefreshRunnable(CMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUnreadCount();
    }
}
