/*
 * Handles the server reply to a review request. The code parsed from the response body selects a
 * toast, and only code 0 reloads the list so it shows the reviewed state.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ReviewResponseCallback extends RequestCallBack<String> {
    final GoodsCheckListActivity activity;

    ReviewResponseCallback(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // 0 means approved, 1 a parameter error, 6 a failed request and 56 that the goods were
        // already approved; other codes do nothing.
        switch (JsonHelper.getCode(responseInfo.result)) {
            case "0":
                ToastUtils.showShort("审核通过");
                this.activity.loadData();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("请求失败，请稍后重试");
                break;
            case "56":
                ToastUtils.showShort("该商品已审核通过");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("网络错误请重试");
    }
}
