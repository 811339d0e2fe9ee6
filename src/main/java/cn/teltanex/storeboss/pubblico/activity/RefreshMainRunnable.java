/*
 * Runnable whose run only calls updateUnreadBadge on the held MainActivity, so whichever thread
 * runs it performs that update.
 */
package cn.teltanex.storeboss.pubblico.activity;

class RefreshMainRunnable implements Runnable {

    final MainActivity activity;

    RefreshMainRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUnreadBadge();
    }
}
