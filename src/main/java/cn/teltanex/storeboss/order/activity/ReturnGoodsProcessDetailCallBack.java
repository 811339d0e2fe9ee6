/*
 * Loads the detail of one refund for ReturnGoodsProcessActivity. It works like
 * ReturnGoodsProcessCallBack, but on code "0" it also writes the refund amount and the account
 * refunded to into statusText. The items list is then refilled.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.ReturnGoodsProcessList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class ReturnGoodsProcessDetailCallBack extends RequestCallBack<String> {
    final ReturnGoodsProcessActivity activity;

    ReturnGoodsProcessDetailCallBack(ReturnGoodsProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();

        activity.showLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideLoading();

        String json = responseInfo.result;
        LogUtils.w("result: " + json);
        switch (JsonHelper.getCode(json)) {
            case "0": // 正常返回数据
                ReturnGoodsProcessList list = JsonHelper.fromJson(json, ReturnGoodsProcessList.class);
                if (list != null) {
                    // The line reads "退款金额：￥" (refund amount), the money value, spaces, then
                    // "退回账户：" (refunded to) and the payment name. It needs getIntro to be non-null
                    // in the parsed reply.
                    activity.statusText.setText("退款金额：￥"+list.getIntro().getMoney()+"      退回账户：" + list.getIntro().getPayment());
                    activity.items.clear();
                    activity.items.addAll(list.getRefundStatus());
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            // Falls through to "7" on purpose in effect: after the toast, the error view is shown
            // as well.
            case "1":
                ToastUtils.showShort("参数错误");
            case "7":
                activity.showDefaultErrorView();
                break;
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // hideLoading comes before the error view, so the loading indicator does not cover it.
        activity.hideLoading();
        activity.showDefaultErrorView();
        ToastUtils.showShort("网络不好，请重试");
        LogUtils.e("error: " + error.toString());
    }
}
