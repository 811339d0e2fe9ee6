/*
 * Handles the response of deleting the post shown in PostDetailActivity. A success body posts a
 * PostListRefreshEvent on the default EventBus for any subscribers, then finishes the activity.
 * Any outcome closes the confirmation and action dialogs.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

class DeletePostCallback extends RequestCallBack<String> {
    final ConfirmDeletePostListener owner;

    DeletePostCallback(ConfirmDeletePostListener owner) {
        this.owner = owner;
    }

    public void onFailure(HttpException exception, String message) {
        ToastUtils.showShort("网络错误,删除失败");
        this.owner.confirmDialog.dismiss();
        this.owner.owner.dialog.dismiss();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.isSuccess((String) responseInfo.result)) {
            ToastUtils.showShort("删除成功");
            EventBus.getDefault().post(new PostListRefreshEvent(-3, ""));
            this.owner.owner.activity.finish();
        } else {
            ToastUtils.showShort("删除失败");
        }
        // The dialogs are still dismissed after finish() on success, because finish only requests
        // the activity's teardown and does not return early from here.
        this.owner.confirmDialog.dismiss();
        this.owner.owner.dialog.dismiss();
    }
}
