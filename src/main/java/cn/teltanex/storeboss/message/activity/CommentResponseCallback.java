/*
 * Handles the reply to posting a comment. Code "0" shows a toast, tells list screens to refresh
 * through the event bus, clears the input and reloads comments. Codes "19", "8" and "6" map to
 * muted, not yet approved and deleted messages. Any other code shows a no-data toast.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.PostListRefreshEvent;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

class CommentResponseCallback extends RequestCallBack<String> {
    CommentResponseCallback(PostDetailActivity activity) {
      this.activity = activity;
    }

    final PostDetailActivity activity;
    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
      String code = JsonHelper.getCode(
        responseInfo.result);
      if (code.equals("0")) {
        ToastUtils.showShort("评论成功");
        EventBus.getDefault().post(
          new PostListRefreshEvent(-1, ""));
        activity.inputEdit.setText("");
        LoadingDialog.dismissInstance();
        // Passing true asks for a full reload of the comment list, the same call
        // RetryClickListener2 makes.
        activity.loadComments(true);
      } else {
        if (code.equals("19")) {
          ToastUtils.showShort("您处于禁言期间，该功能不能使用");
          LoadingDialog.dismissInstance();
        } else if (code.equals("8")) {
          ToastUtils.showShort("你还未通过考试和审核，还不能回复哦~");
          LoadingDialog.dismissInstance();
        } else if (code.equals("6")) {
          ToastUtils.showShort("该帖子已被删除");
          LoadingDialog.dismissInstance();
        } else {
          ToastUtils.showShort("暂无数据");
        }

      }

      // This runs after every branch, so the loading dialog also closes for codes it does not
      // recognise.
      LoadingDialog.dismissInstance();
    }

    @Override
    public void onFailure(HttpException httpException, String str) {
      ToastUtils.showShort("网络错误");
      LoadingDialog.dismissInstance();
    }
  }
