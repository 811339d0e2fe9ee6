/*
 * Handles the reply to an update request. The code parsed from the body picks a toast, and only
 * code 0 reloads the list.
 */
package cn.teltanex.storeboss.order.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class UpdateResponseCallback extends RequestCallBack<String> {
    final GoodsCheckListActivity activity;

    UpdateResponseCallback(GoodsCheckListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Unlike the review callbacks there is no code 56 branch; 1 and 6 only toast, and other
        // codes are ignored.
        switch (JsonHelper.getCode(responseInfo.result)) {
            case "0":
                ToastUtils.showShort("修改成功");
                this.activity.loadData();
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("请求失败，请稍后重试");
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
