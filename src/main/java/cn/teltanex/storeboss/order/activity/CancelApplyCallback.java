/*
 * Reports by toast the result of cancelling a close-order application from
 * CloseOrderDetailActivity; only a success result closes the activity.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CancelApplyCallback extends RequestCallBack<String> {
    final CloseOrderDetailActivity activity;

    CancelApplyCallback(CloseOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            ToastUtils.showShort("已取消申请");
            // -1 is Activity.RESULT_OK, so the caller receives the cancellation as a successful
            // result before the activity finishes.
            this.activity.setResult(-1);
            this.activity.finish();
        } else if (JsonHelper.getCode(result).equals("39")) {
            ToastUtils.showShort("订单已审核，请返回订单列表查看");
        } else {
            ToastUtils.showShort("操作失败，请重试");
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.showShort("操作失败，请重试");
    }
}
