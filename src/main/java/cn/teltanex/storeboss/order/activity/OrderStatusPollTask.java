/*
 * Background loop that polls the activity's status for lastResult every five seconds while its
 * polling flag stays true.
 */
package cn.teltanex.storeboss.order.activity;

/**
 * 订单状态轮询任务（每5秒轮询一次）
 */
class OrderStatusPollTask implements Runnable {
    final BReceiveMoneyActivity activity;

    OrderStatusPollTask(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.polling) {
            try {
                Thread.sleep(5000);
                activity.pollStatus(activity.lastResult);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
