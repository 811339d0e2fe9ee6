/*
 * Handles the response of a post delete sent from the filtered post list. On a success body it
 * drops the post with the matching feed id from the activity's posts and refreshes the list. In
 * every outcome both the confirmation and action dialogs are closed.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.CommunityListEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteFilteredPostCallback extends RequestCallBack<String> {
    final ConfirmDeleteFilteredPostListener owner;

    DeleteFilteredPostCallback(ConfirmDeleteFilteredPostListener owner) {
        this.owner = owner;
    }

    public void onFailure(HttpException exception, String message) {
        ToastUtils.showShort("网络错误，删除失败");
        this.owner.confirmDialog.dismiss();
        this.owner.owner.dialog.dismiss();
    }

    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.isSuccess((String) responseInfo.result)) {
            // Only the first match is removed; the break right after remove keeps the for-each
            // from running on over the changed list.
            for (CommunityListEntity.Post post : this.owner.owner.owner.activity.posts) {
                if (post.getFeedId().equals(this.owner.owner.postId)) {
                    this.owner.owner.owner.activity.posts.remove(post);
                    break;
                }
            }
            this.owner.owner.owner.activity.adapter.notifyDataSetChanged();
            this.owner.owner.owner.activity.listView.onRefreshComplete();
            ToastUtils.showShort("删除成功");
        } else {
            ToastUtils.showShort("删除失败");
        }
        // Dismissal runs after the toast for both success and rejection bodies.
        this.owner.confirmDialog.dismiss();
        this.owner.owner.dialog.dismiss();
    }
}
