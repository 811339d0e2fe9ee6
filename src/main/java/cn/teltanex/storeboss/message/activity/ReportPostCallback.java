/*
 * Handles the response of reporting the post shown in PostDetailActivity. The body's code picks
 * the toast: "0" means reported, "6" means the post was already deleted, and anything else is a
 * report failure. A network failure shows its own toast, and the action dialog closes in every
 * case.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ReportPostCallback extends RequestCallBack<String> {
    final ReportPostClickListener owner;

    ReportPostCallback(ReportPostClickListener owner) {
        this.owner = owner;
    }

    public void onFailure(HttpException exception, String message) {
        ToastUtils.showShort("网络错误,举报失败");
        this.owner.dialog.dismiss();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.getCode((String) responseInfo.result).equals("0")) {
            ToastUtils.showShort("举报成功");
        } else if (JsonHelper.getCode((String) responseInfo.result).equals("6")) {
            ToastUtils.showShort("该帖子已被删除");
        } else {
            ToastUtils.showShort("举报失败");
        }
        this.owner.dialog.dismiss();
    }
}
