/*
 * Handles the server reply to publishing a post. Each branch closes the loading dialog; on code
 * "0" it also broadcasts a refresh event for post lists and closes the editor.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import de.greenrobot.event.EventBus;

class PostResponseCallback extends RequestCallBack<String> {
    final WritePostActivity activity;

    PostResponseCallback(WritePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // getCode must return a non-null string, since each branch calls equals on it.
        String code = JsonHelper.getCode(responseInfo.result);
        if (code.equals("0")) {
            // The "published" text is shown through the loading dialog and dismissed a few lines
            // below.
            LoadingDialog.show(activity.context, "发布成功");
            // PostListRefreshEvent(-1, "") goes out on the default EventBus, so any subscribers
            // for that event reload their post lists.
            EventBus.getDefault().post(new PostListRefreshEvent(-1, ""));
            LoadingDialog.dismissInstance();
            activity.finish();
        } else if(code.equals("8")) {
            ToastUtils.showShort("你还未通过考试和审核，还不能发帖哦~");
            LoadingDialog.dismissInstance();
        } else if(code.equals("9")) {
            ToastUtils.showShort("您的帖子含有敏感词，请修改后再发布哦");
            LoadingDialog.dismissInstance();
        } else if(code.equals("19")) {
            ToastUtils.showShort("您处于禁言期间，该功能不能使用");
            LoadingDialog.dismissInstance();
        } else {
            ToastUtils.showShort("暂无数据");
            LoadingDialog.dismissInstance();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("网络错误");
        LoadingDialog.dismissInstance();
    }
}
