/*
 * Handles the response of a report sent from the filtered post list. It shows a toast chosen by
 * JsonHelper.isSuccess on the body, or a network-error toast on failure. In every case it closes
 * the action dialog held by ReportFilteredPostClickListener.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ReportFilteredPostCallback extends RequestCallBack<String> {
    final ReportFilteredPostClickListener owner;

    ReportFilteredPostCallback(ReportFilteredPostClickListener owner) {
        this.owner = owner;
    }

    public void onFailure(HttpException exception, String message) {
        ToastUtils.showShort("网络错误，举报失败");
        this.owner.dialog.dismiss();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.isSuccess((String) responseInfo.result)) {
            ToastUtils.showShort("举报成功");
        } else {
            ToastUtils.showShort("举报失败");
        }
        this.owner.dialog.dismiss();
    }
}
