/*
 * Handles the response to a pull-up request for the next page of PostShieldActivity's list. Parsed
 * entries from getBlackList() are appended to activity.comments, the adapter is notified and the
 * refresh ends. Paging stays on only after a full page. A non-success response only stops paging,
 * while a network failure also shows a retry view. The loading dialog is never touched here.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.entity.BlackPostEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class PostShieldLoadMoreCallback extends RequestCallBack<String> {
        final PostShieldActivity activity;
        
        PostShieldLoadMoreCallback(PostShieldActivity activity) {
                this.activity = activity;
        }
        
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
                activity.hideTopBar();
                String result = responseInfo.result;
                if (JsonHelper.isSuccess(result)) {
                        BlackPostEntity bean = JsonHelper.fromJson(result, BlackPostEntity.class);
                        // Appending keeps earlier pages: 15 rows shown plus a page of 4 gives 19
                        // rows, and paging then stops.
                        activity.comments.addAll(bean.getBlackList());
                        activity.adapter.notifyDataSetChanged();
                        activity.listView.onRefreshComplete();
                        // A page of exactly 15 calls enableLoadMore(). A page of 14 or fewer calls disableLoadMore().
                        if (bean.getBlackList().size() == 15) {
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
                // The retry calls loadData(true), which reloads the list from the start instead of
                // repeating this page.
                activity.showEmptyViewWithListener(new PostShieldLoadMoreRetryListener(this));
        }
}
