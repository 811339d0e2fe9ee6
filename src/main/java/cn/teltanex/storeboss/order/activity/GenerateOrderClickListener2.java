/*
 * Starts order confirmation from StoreBuyBActivity. With at least one item in goodsList it logs a
 * tracking event with the user id, calls setBClearState("0") and opens BConfirmOrderActivity with
 * lastResult as the "number" extra. With an empty list it only shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class GenerateOrderClickListener2 implements View.OnClickListener {

    final StoreBuyBActivity activity;

    GenerateOrderClickListener2(StoreBuyBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsList.size() > 0) {
            TrackingHelper.initTrackingWithParams(activity.context, "商户+生成订单按钮+" + activity.getUserId2(), "");
            activity.setBClearState("0");
            Intent intent = new Intent(activity.context, BConfirmOrderActivity.class);
            intent.putExtra("number", activity.lastResult);
            activity.startActivityForResult(intent, 2018);
        } else {
            ToastUtils.showShort("您还没有选择商品");
        }
    }
}
