/*
 * Click listener on CutMainActivity that records a tracking event labelled with the
 * order-management button and the user id from getUserId2, then opens OrderListActivity.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.activity.OrderListActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class OrderListClickListener implements View.OnClickListener{
    final CutMainActivity activity;
    OrderListClickListener(CutMainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // The label string carries both the button name and the user id; the second tracking
        // argument is passed empty.
        TrackingHelper.initTrackingWithParams(activity.context,"商户+订单管理按钮+"+activity.getUserId2(), "");
        Intent showIntent = new Intent(activity.context, OrderListActivity.class);
        activity.startActivity(showIntent);
    }

}
