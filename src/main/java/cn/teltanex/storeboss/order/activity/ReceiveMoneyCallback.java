/*
 * Acts on one payment-status reply for CReceiveMoneyActivity, branching on the code string
 * JsonHelper.getCode extracts. Codes 22 and 25 open CReturnOrderStatusActivity titled as success
 * or failure, carrying the order number, order id and final price from the activity's qrCodeData.
 * Code 24 shows a not-found toast.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ReceiveMoneyCallback extends RequestCallBack<String> {
    final CReceiveMoneyActivity activity;

    ReceiveMoneyCallback(CReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        String code = JsonHelper.getCode(stringResponseInfo.result);
        // Code 23, and any code not listed, changes nothing on screen. The receive-money activity
        // is not finished in any case.
        switch (code) {
            case "22": {
                // The success and failure branches differ only in the title extra they pass.
                Intent intent = new Intent(this.activity.context, CReturnOrderStatusActivity.class);
                intent.putExtra("title", "收款成功");
                intent.putExtra("order_sn", this.activity.qrCodeData.getOutSn());
                intent.putExtra("orderId", this.activity.qrCodeData.orderId);
                intent.putExtra("money", this.activity.qrCodeData.getFinalPrice());
                this.activity.startActivity(intent);
                break;
            }
            case "25": {
                Intent intent = new Intent(this.activity.context, CReturnOrderStatusActivity.class);
                intent.putExtra("title", "收款失败");
                intent.putExtra("order_sn", this.activity.qrCodeData.getOutSn());
                intent.putExtra("orderId", this.activity.qrCodeData.orderId);
                intent.putExtra("money", this.activity.qrCodeData.getFinalPrice());
                this.activity.startActivity(intent);
                break;
            }
            case "24": // 订单不存在
                ToastUtils.showShort("订单不存在");
                break;
            case "23":
                break;
        }
    }

    /**
     * Network failures are ignored: there is no toast and no state change.
     */
    @Override
    public void onFailure(HttpException e, String s) {
    }
}
