/*
 * Click handler that opens ConfirmOrderActivity when goodsList has at least one item, recording a
 * tracking event first; an empty list only shows a toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

class GenerateOrderClickListener implements View.OnClickListener {

    final ScanGoodsActivity activity; // 显式保存外部类引用

    GenerateOrderClickListener(final ScanGoodsActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.goodsList.size() > 0) {
            //商户+生成订单按钮+id
            TrackingHelper.initTrackingWithParams(activity.context, "商户+生成订单按钮+" + activity.getUserId2(), "");
            // Request code 2016 is the value ScanGoodsActivity receives back in onActivityResult
            // for this screen.
            activity.startActivityForResult(new Intent(activity.context, ConfirmOrderActivity.class), 2016);
        } else {
            ToastUtils.showShort("您还没有选择商品");
        }
    }
}
