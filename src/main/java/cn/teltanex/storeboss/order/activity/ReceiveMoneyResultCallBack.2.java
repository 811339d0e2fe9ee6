package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Handles one pay-status reply. 22 opens the success screen, 23 does nothing so the next poll
 * decides, 24 toasts, and 25 opens the failure screen. Other codes are ignored.
 */
class ReceiveMoneyResultCallBack extends RequestCallBack<String> {
    final ReceiveMoneyActivity activity;
    final String orderSn;

    ReceiveMoneyResultCallBack(ReceiveMoneyActivity activity, String orderSn) {
        this.activity = activity;
        this.orderSn = orderSn;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        switch (JsonHelper.getCode(json)) {
            case "22":
                String isHongbaoShow = JsonHelper.getFieldString(json, "isHongbaoShow");
                String isCjShow = JsonHelper.getFieldString(json, "isCjShow");
                if (StringUtils.isEmptyString(isCjShow)) {
                    activity.pollPayStatus(orderSn);
                }
                String cjUrl = JsonHelper.getFieldString(json, "cjUrl");

                Intent intent = new Intent(activity.context, ReturnMoneyStatusActivity.class);
                intent.putExtra("title", "收款成功");
                intent.putExtra("isHongbaoShow", isHongbaoShow);
                intent.putExtra("isCjShow", isCjShow);
                intent.putExtra("cjUrl", cjUrl);
                // Order number and amount come from activity.qrCode rather than orderSn, so qrCode
                // must already be set when a result arrives.
                intent.putExtra("order_sn", activity.qrCode.getOutSn());
                intent.putExtra("money", activity.qrCode.getFinalPrice());
                activity.startActivity(intent);
                break;
            case "23":
                break;
            case "24":
                ToastUtils.showShort("订单不存在");
                break;
            case "25":
                // The failure screen gets only the title, order number and amount, without the
                // extra success fields.
                Intent intent2 = new Intent(activity.context, ReturnMoneyStatusActivity.class);
                intent2.putExtra("title", "收款失败");
                intent2.putExtra("order_sn", activity.qrCode.getOutSn());
                intent2.putExtra("money", activity.qrCode.getFinalPrice());
                activity.startActivity(intent2);
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
