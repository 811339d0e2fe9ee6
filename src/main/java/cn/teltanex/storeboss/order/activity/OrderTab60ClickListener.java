/*
 * Selects the order-list tab for status "60" (orderTabReceived). Its text gets color resource
 * 2131492870 and its indicator shows, while the other five tabs revert to 2131492990 and hide
 * their indicators. The status is then stored and the list reloads from the first page.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class OrderTab60ClickListener implements View.OnClickListener {
    final CStoreOrderListActivity activity;

    OrderTab60ClickListener(CStoreOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.orderTabReceived.setTextColor(activity.getResources().getColor(
                2131492870));
        activity.indicatorReceived.setVisibility(View.VISIBLE);

        activity.orderTabPending.setTextColor(activity.getResources().getColor(
                2131492990));
        activity.indicatorPending.setVisibility(View.GONE);
        activity.orderTabShipping.setTextColor(activity.getResources().getColor(
                2131492990));
        activity.indicatorShipping.setVisibility(View.GONE);
        activity.orderTabAll.setTextColor(activity.getResources().getColor(
                2131492990));
        activity.indicatorAll.setVisibility(View.GONE);
        activity.orderTabDone.setTextColor(activity.getResources().getColor(
                2131492990));
        activity.indicatorDone.setVisibility(View.GONE);
        activity.orderTabCancelled.setTextColor(activity.getResources().getColor(
                2131492990));
        activity.indicatorCancelled.setVisibility(View.GONE);

        // Assigned before loadFirstPage so the reload follows the tab just highlighted; pressing
        // the same tab again repeats the reload.
        activity.orderStatus = "60";
        activity.loadFirstPage();

    }
}
