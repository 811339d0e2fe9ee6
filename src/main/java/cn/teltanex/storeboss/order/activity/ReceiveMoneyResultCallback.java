package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 确认收款回调
 */
class ReceiveMoneyResultCallback extends RequestCallBack<String> {
    final BReceiveMoneyActivity activity;

    ReceiveMoneyResultCallback(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String code = JsonHelper.getCode(responseInfo.result);

        // Codes 22 and 25 open the status screen with the order number and final price, under
        // different titles. Code 23 does nothing and 24 shows a toast. Any other code is ignored.
        // The status screen is opened without finishing this activity.
        switch (code) {
            case "22":
                // 收款成功
                Intent intent = new Intent(activity.context, BReturnMoneyStatusActivity.class);
                intent.putExtra("title", "收款成功");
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

    /**
     * A network failure leaves the screen unchanged and shows no message.
     */
    @Override
    public void onFailure(HttpException e, String s) {
        // 失败回调（无操作）
    }
}
