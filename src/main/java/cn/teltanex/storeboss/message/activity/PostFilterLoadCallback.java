/*
 * Handles the response of a full post-list load for PostFilterActivity. On success it replaces the
 * activity's posts with the parsed feed, refreshes the adapter, ends the pull-to-refresh and sets
 * paging from the page size. A non-success response stops paging and shows an error view. A
 * network failure also stops paging but shows the empty view instead. Each of these views gets a
 * retry that calls loadPosts(true), and the loading dialog is dismissed on both paths.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.CommunityListEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 网络请求数据回调
 */
class PostFilterLoadCallback extends RequestCallBack<String> {
        final PostFilterActivity activity;
        
        PostFilterLoadCallback(PostFilterActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
                // The top bar is hidden before the result is checked, so it is hidden for success
                // and error responses alike.
                activity.hideTopBar();
                String result = responseInfo.result;
                if (JsonHelper.isSuccess(result)) {
                        CommunityListEntity bean = JsonHelper.fromJson(result, CommunityListEntity.class);
                        // Clearing first makes this a replace rather than an append, unlike the
                        // load-more callback.
                        activity.posts.clear();
                        activity.posts.addAll(bean.getFeedList());
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.onRefreshComplete();
                        // Exactly 15 items calls enableLoadMore(). Any other count, such as 14, 0 or 16, calls
                        // disableLoadMore().
                        if (bean.getFeedList().size() == 15) {
                                activity.listView.enableLoadMore();
                        } else {
                                activity.listView.disableLoadMore();
                        }
                } else {
                        LogUtils.e("社区帖子列表数据读取错误");
                        activity.listView.disableLoadMore();
                        activity.listView.onRefreshComplete();
                        // activity.emptyMessage is read when the error arrives, so whatever text
                        // the activity holds at that moment is shown.
                        activity.showErrorViewWithText(activity.emptyMessage, new PostFilterErrorRetryListener(this));
                }
                LoadingDialog.dismissInstance();
        }
        
        @Override
        public void onFailure(HttpException error, String msg) {
                LoadingDialog.dismissInstance();
                activity.listView.disableLoadMore();
                activity.listView.onRefreshComplete();
                LogUtils.e("社区帖子列表数据网络错误");
                activity.showEmptyViewWithListener(new PostFilterNetworkRetryListener(this));
        }
}
