/*
 * Handles the reply to a first-page request. A successful reply replaces every held post with the
 * returned feed list and stops the refresh spinner. A bad reply or a network failure disables
 * loading more and shows a retry view that requests the first page again.
 */
package cn.teltanex.storeboss.message.fragment;

import cn.teltanex.storeboss.message.entity.CommunityListEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class FirstPageLoadCallback extends RequestCallBack<String> {
    final CommunityListFragment fragment;

    FirstPageLoadCallback(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.hideOverlay();
        String str = responseInfo.result;
        if (JsonHelper.isSuccess(str)) {
            CommunityListEntity bean = JsonHelper.fromJson(str,
                    CommunityListEntity.class);
            // Clearing before adding makes a pull-down refresh replace the list instead of
            // appending the same posts a second time.
            fragment.posts.clear();
            fragment.posts.addAll(bean.getFeedList());
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
            // A full page of 15 means more may follow, so pulling up stays enabled; a reply with 9
            // posts, or none, turns it off.
            if (bean.getFeedList().size() == 15) {
                fragment.listView.enableLoadMore();
            } else {
                fragment.listView.disableLoadMore();
            }
        } else {
            LogUtils.e("社区帖子列表数据读取错误");
            fragment.listView.disableLoadMore();
            fragment.listView.onRefreshComplete();
            fragment.showErrorWithRetry(new FirstPageRetryListener(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        fragment.listView.disableLoadMore();
        fragment.listView.onRefreshComplete();
        LogUtils.e("社区帖子列表数据网络错误");
        fragment.showEmptyWithRetry(new LoadRetryListener(this));
    }
}
