/*
 * Handles the response of a comment delete request. Both outcomes set hasMore true and close the
 * confirmation and action dialogs. On a success body it lowers the displayed comment count,
 * removes the matching comment from the activity's list, and refreshes the adapter and the
 * pull-to-refresh view.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.message.entity.PostComment;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteCommentCallback extends RequestCallBack<String> {
    final ConfirmDeleteCommentListener owner;

    DeleteCommentCallback(ConfirmDeleteCommentListener owner) {
        this.owner = owner;
    }

    public void onFailure(HttpException exception, String message) {
        ToastUtils.showShort("网络错误,删除失败");
        this.owner.owner.activity.hasMore = true;
        this.owner.confirmDialog.dismiss();
        this.owner.owner.dialog.dismiss();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The guard is re-armed and both dialogs close before the body is examined, so this
        // happens whether the server accepts or rejects.
        this.owner.owner.activity.hasMore = true;
        this.owner.confirmDialog.dismiss();
        this.owner.owner.dialog.dismiss();
        if (JsonHelper.isSuccess((String) responseInfo.result)) {
            // The new count is read back from the count view's text, so "5" gives 4; text that is
            // not an integer makes parseInt throw.
            int i = -1 + Integer.parseInt(this.owner.owner.activity.commentCountView.getText().toString());
            // At zero or below the comment header is hidden; for example "1" becomes 0 and the
            // header goes GONE.
            if (i <= 0) {
                this.owner.owner.activity.feedTimeView.setVisibility(View.GONE);
            } else {
                this.owner.owner.activity.feedTimeView.setVisibility(View.VISIBLE);
            }
            this.owner.owner.activity.commentCountView.setText(i+"");
            this.owner.owner.activity.feedTimeView.setText("评论（" + i + "）");
            // Removes only the first comment whose non-empty id equals the event's comment id. The
            // break right after remove stops the for-each before it iterates the modified list.
            for (PostComment comment : this.owner.owner.activity.comments) {
                if ((StringUtils.isNotEmpty(comment.getCommentId()))
                        && (comment.getCommentId().equals(this.owner.owner.event.getCommentId()))) {
                    this.owner.owner.activity.comments.remove(comment);
                    break;
                }
            }
            this.owner.owner.activity.commentAdapter.notifyDataSetChanged();
            this.owner.owner.activity.listView.onRefreshComplete();
            ToastUtils.showShort("删除成功");
            return;
        }
        ToastUtils.showShort("删除失败");
    }
}
