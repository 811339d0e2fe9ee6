/*
 * Background loop that, while the activity's polling flag is true, sleeps 5 seconds and then calls
 * queryPayResult on CReceiveMoneyActivity with its outSn.
 */
package cn.teltanex.storeboss.order.activity;

class PollingRunnable implements Runnable {
    final CReceiveMoneyActivity activity;
    PollingRunnable(CReceiveMoneyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // The flag is checked only before each sleep, so clearing it mid-sleep still lets one more
        // query run. An interruption only prints the trace, and the loop continues.
        while (activity.polling) {
            try {
                Thread.sleep(5000);
                activity.queryPayResult(activity.outSn);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
