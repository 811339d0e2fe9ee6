/*
 * Reload handler that asks the activity held by its OrderDetailLoadCallback2 to fetch the order
 * detail again through fetchOrderDetail.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

/**
 * 重新加载
 */
class ReloadClickListener implements View.OnClickListener {

    final OrderDetailLoadCallback2 holder;

    ReloadClickListener(OrderDetailLoadCallback2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.fetchOrderDetail();
    }
}
