/*
 * Handles the server reply to a promotion-goods delete request started by DeleteConfirmListener.
 * It closes the shared loading dialog in both outcomes, then either removes the row or shows the
 * server's message or a network error.
 */
package cn.teltanex.storeboss.admin.fragment;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteCallback extends RequestCallBack<String> {
    final DeleteConfirmListener parent;
    DeleteCallback(DeleteConfirmListener parent) {
        this.parent = parent;
    }
    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        String content = info.result;
        if (JsonHelper.isSuccess(content)) {
            ToastUtils.showShort("删除成功");
            // Removes by the position captured when the row was bound, and only after the server
            // confirms, so a failed delete leaves the row in place.
            this.parent.adapter.goodsList.remove(this.parent.position);
            this.parent.adapter.fragment.adapter.notifyDataSetChanged();
            // Once the last row is gone, the fragment's retry view replaces the empty list.
            if (parent.adapter.goodsList.size() == 0) {
                this.parent.adapter.fragment.showRetryView();
            }
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(content));
        }
    }
    @Override
    public void onFailure(HttpException error, String content) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试");
    }
}
