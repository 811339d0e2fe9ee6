/*
 * Handles the response to a pull-up request for the next page of posts. Parsed items are appended
 * to the activity's posts without clearing, the adapter is notified and the refresh state ends.
 * Paging stays on only after a full page. Unlike the full-load callback, it never dismisses the
 * loading dialog. A non-success response only stops paging and shows no view.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.CommunityListEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/**
 * 上拉加载更多时访问网络请求回调
 */
class PostFilterLoadMoreCallback extends RequestCallBack<String> {
        final PostFilterActivity activity;
        
        PostFilterLoadMoreCallback(PostFilterActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
                activity.hideTopBar();
                String result = responseInfo.result;
                if (JsonHelper.isSuccess(result)) {
                        CommunityListEntity bean = JsonHelper.fromJson(result, CommunityListEntity.class);
                        // Appending keeps earlier pages: with 15 posts already shown and a page of
                        // 7, the list holds 22 and paging stops.
                        activity.posts.addAll(bean.getFeedList());
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.onRefreshComplete();
                        // A page of exactly 15 calls enableLoadMore(). A shorter page, such as 7, calls disableLoadMore().
                        if (bean.getFeedList().size() == 15) {
                                activity.listView.enableLoadMore();
                        } else {
                                activity.listView.disableLoadMore();
                        }
                        
                } else {
                        LogUtils.e("社区帖子列表数据读取错误");
                        activity.listView.disableLoadMore();
                        activity.listView.onRefreshComplete();
                }
        }
        
        @Override
        public void onFailure(HttpException error, String msg) {
                LogUtils.e("社区帖子列表数据网络错误");
                activity.listView.disableLoadMore();
                activity.listView.onRefreshComplete();
                // The retry listener calls loadPosts(true), so a retry reloads the list from the
                // start instead of repeating this page.
                activity.showEmptyViewWithListener(new PostFilterLoadMoreRetryListener(this));
                
        }
}
