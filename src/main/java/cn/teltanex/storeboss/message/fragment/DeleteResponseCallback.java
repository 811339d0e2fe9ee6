/*
 * Handles the reply to a delete request by walking back through its owners. owner is the confirm
 * listener; owner.owner is the delete click listener with the feed id and options dialog; one more
 * step reaches the options listener and its fragment with the posts, adapter and list view.
 */
package cn.teltanex.storeboss.message.fragment;

import cn.teltanex.storeboss.message.entity.CommunityListEntity.Post;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteResponseCallback extends RequestCallBack<String> {
    final DeleteConfirmListener owner;

    DeleteResponseCallback(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (JsonHelper.isSuccess(responseInfo.result)) {
            // Only the first post with a matching feed id is removed. The break also ends the
            // for-each right after the removal, before the ArrayList iterator could throw
            // ConcurrentModificationException.
            for (Post post : owner.owner.owner.fragment.posts
                    ) {
                if (post.getFeedId().equals(owner.owner.feedId)) {
                    owner.owner.owner.fragment.posts.remove(post);
                    break;
                }
            }
            owner.owner.owner.fragment.adapter.notifyDataSetChanged();
            owner.owner.owner.fragment.listView.onRefreshComplete();
            ToastUtils.showShort("删除成功");
        } else {
            ToastUtils.showShort("删除失败");
        }
        // Both the confirmation dialog and the options dialog close on every outcome.
        owner.dialog.dismiss();
        owner.owner.dialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        ToastUtils.showShort("网络错误，删除失败");
        owner.dialog.dismiss();
        owner.owner.dialog.dismiss();
    }
}
