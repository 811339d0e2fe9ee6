/*
 * Tapping a clerk row passes the activity's orderId and that clerk's uid, avatar, name and user
 * type to distributeOrder. Position indexes clerkList directly, so that list must match the rows
 * the adapter shows.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;
import android.widget.AdapterView;

// 列表项点击监听器
class SalesClerkItemClickListener implements AdapterView.OnItemClickListener {

    final DistributeOrderActivity activity;

    SalesClerkItemClickListener(DistributeOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
        activity.distributeOrder(activity.orderId, activity.clerkList.get(position).getUid(), activity.clerkList.get(position).getAvatar(), activity.clerkList.get(position).getUserName(), activity.clerkList.get(position).getUserType());
    }
}
