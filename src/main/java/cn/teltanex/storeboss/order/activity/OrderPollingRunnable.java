/*
 * Background loop for the receive-money screen that checks payment status by calling pollPayStatus
 * about every five seconds while the activity's polling flag is true.
 */
package cn.teltanex.storeboss.order.activity;

class OrderPollingRunnable implements Runnable {
    final ReceiveMoneyActivity activity;

    OrderPollingRunnable(ReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.polling) {
            try {
                // The sleep comes first, so the first check runs five seconds after start. The
                // loop stops only when polling becomes false, at most one sleep later.
                Thread.sleep(5000);
                // pollUrl is read on each pass, so a new value set by the activity takes effect on
                // the next check.
                activity.pollPayStatus(activity.pollUrl);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
