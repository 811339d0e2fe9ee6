/*
 * Handles the response of a full load of the post-comment list in WithCommentActivity. On success
 * it replaces postList with the parsed feed, notifies the adapter, ends the refresh and enables
 * paging only for a full page. A non-success response shows the activity's error view, and a
 * network failure shows its empty view. Each comes with a retry that calls loadPostComments(true),
 * and the loading dialog is dismissed on both paths.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.PostWithCommentListEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class WithCommentPostCallback extends RequestCallBack<String> {
        final WithCommentActivity activity;
        
        WithCommentPostCallback(WithCommentActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
                // Unlike the post-filter and shield callbacks, this one does not hide a top bar.
                String result = responseInfo.result;
                if (JsonHelper.isSuccess(result)) {
                        PostWithCommentListEntity postWithCommentList = JsonHelper.fromJson(result, PostWithCommentListEntity.class);
                        // Clearing first makes a reload replace the rows; skipping it would repeat
                        // every post already shown.
                        activity.postList.clear();
                        activity.postList.addAll(postWithCommentList.getFeedList());
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.onRefreshComplete();
                        // A feed of exactly 15 calls enableLoadMore(). A feed of 0 to 14 calls disableLoadMore().
                        if (postWithCommentList.getFeedList().size() == 15) {
                                activity.listView.enableLoadMore();
                        } else {
                                activity.listView.disableLoadMore();
                        }
                } else {
                        LogUtils.e("我的帖子的评论列表数据读取错误");
                        activity.listView.disableLoadMore();
                        activity.listView.onRefreshComplete();
                        // Any non-success code takes this branch, and the retry reruns the same
                        // full load.
                        activity.showErrorView(new WithCommentPostErrorRetryListener(this));
                }
                LoadingDialog.dismissInstance();
        }
        
        @Override
        public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismissInstance();
                activity.listView.disableLoadMore();
                activity.listView.onRefreshComplete();
                LogUtils.e("我的帖子的评论列表数据网络错误");
                activity.showEmptyViewWithListener(new WithCommentPostNetworkRetryListener(this));
        }
}
