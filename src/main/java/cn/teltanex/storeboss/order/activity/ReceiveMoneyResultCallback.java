/*
 * Interprets one payment-status reply from either receive-money screen. onSuccess routes to
 * onPayResult when payActivity is set, and otherwise switches on the reply code for
 * BReceiveMoneyActivity. On both paths, 22 and 25 open a success or failure status screen with the
 * order number and final price from the activity's QR entity. 24 shows a toast, and 23 or any
 * other code does nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 确认收款回调. For ReceiveMoneyActivity (payActivity set) one pay-status reply: 22 opens the
 * success screen, 23 does nothing so the next poll decides, 24 toasts, and 25 opens the failure
 * screen. Other codes are ignored.
 */
class ReceiveMoneyResultCallback extends RequestCallBack<String> {
    final BReceiveMoneyActivity activity;
    /**
     * Exactly one of the two activity fields is non-null, fixed by the constructor used.
     */
    final ReceiveMoneyActivity payActivity;

    ReceiveMoneyResultCallback(BReceiveMoneyActivity activity) {
        this.activity = activity;
        this.payActivity = null;
    }

    ReceiveMoneyResultCallback(ReceiveMoneyActivity activity) {
        this.activity = null;
        this.payActivity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (payActivity != null) {
            onPayResult(responseInfo.result);
            return;
        }
        // For BReceiveMoneyActivity the status screen is BReturnMoneyStatusActivity; no finish()
        // follows, so this activity stays beneath it.
        String code = JsonHelper.getCode(responseInfo.result);

        switch (code) {
            case "22":
                // 收款成功
                Intent intent = new Intent(activity.context, BReturnMoneyStatusActivity.class);
                intent.putExtra("title", "收款成功");
                // qrCodeEntity is set by QrCodeInfoCallback, which starts polling only after that
                // entity is non-null.
                intent.putExtra("order_sn", activity.qrCodeEntity.getOutSn());
                intent.putExtra("money", activity.qrCodeEntity.getFinalPrice());
                activity.startActivity(intent);
                break;

            case "23":
                break;

            case "25":
                // 收款失败
                Intent intentFail = new Intent(activity.context, BReturnMoneyStatusActivity.class);
                intentFail.putExtra("title", "收款失败");
                intentFail.putExtra("order_sn", activity.qrCodeEntity.getOutSn());
                intentFail.putExtra("money", activity.qrCodeEntity.getFinalPrice());
                activity.startActivity(intentFail);
                break;

            case "24":
                // 订单不存在
                ToastUtils.showShort("订单不存在");
                break;
        }
    }

    private void onPayResult(String json) {
        switch (JsonHelper.getCode(json)) {
            case "22":
                // Only the success screen receives these three reply fields; the failure screen
                // below gets only the title, order number and amount.
                String isHongbaoShow = JsonHelper.getFieldString(json, "isHongbaoShow");
                String isCjShow = JsonHelper.getFieldString(json, "isCjShow");
                String cjUrl = JsonHelper.getFieldString(json, "cjUrl");

                Intent intent = new Intent(payActivity.context, ReturnMoneyStatusActivity.class);
                intent.putExtra("title", "收款成功");
                intent.putExtra("isHongbaoShow", isHongbaoShow);
                intent.putExtra("isCjShow", isCjShow);
                intent.putExtra("cjUrl", cjUrl);
                // Order number and amount come from payActivity.qrCode, so qrCode must already be
                // set when a result arrives.
                intent.putExtra("order_sn", payActivity.qrCode.getOutSn());
                intent.putExtra("money", payActivity.qrCode.getFinalPrice());
                payActivity.startActivity(intent);
                break;
            case "23":
                break;
            case "24":
                ToastUtils.showShort("订单不存在");
                break;
            case "25":
                Intent intent2 = new Intent(payActivity.context, ReturnMoneyStatusActivity.class);
                intent2.putExtra("title", "收款失败");
                intent2.putExtra("order_sn", payActivity.qrCode.getOutSn());
                intent2.putExtra("money", payActivity.qrCode.getFinalPrice());
                payActivity.startActivity(intent2);
                break;
        }
    }

    /**
     * A network failure changes nothing on screen, and no toast or retry is issued from here.
     */
    @Override
    public void onFailure(HttpException e, String s) {
        // 失败回调（无操作）
    }
}
