/*
 * Turns the reply code of a report request into a toast and closes the options dialog on every
 * outcome. Code "0" shows the success toast, and code "6" shows the toast saying the post was
 * already deleted. Any other code, or a network failure, shows a failure toast.
 */
package cn.teltanex.storeboss.message.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ReportResponseCallback extends RequestCallBack<String> {
    final ReportClickListener owner;

    ReportResponseCallback(ReportClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.getCode(responseInfo.result).equals("0")) {
            ToastUtils.showShort("举报成功");
        } else if (JsonHelper.getCode(responseInfo.result).equals("6")) {
            ToastUtils.showShort("该帖子已被删除");
        } else {
            ToastUtils.showShort("举报失败");
        }
        owner.dialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("网络错误，举报失败");
        owner.dialog.dismiss();
    }
}
