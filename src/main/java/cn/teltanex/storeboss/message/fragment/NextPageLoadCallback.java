/*
 * Handles the reply to a next-page request by appending the returned posts after those already
 * held, so earlier pages stay in place. Loading more follows the same 15-post rule as the first
 * page. A network failure disables loading more and shows a retry view whose listener reloads from
 * the first page.
 */
package cn.teltanex.storeboss.message.fragment;

import cn.teltanex.storeboss.message.entity.CommunityListEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class NextPageLoadCallback extends RequestCallBack<String> {
    final CommunityListFragment fragment;

    NextPageLoadCallback(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.hideOverlay();
        String str = responseInfo.result;
        if (JsonHelper.isSuccess(str)) {
            CommunityListEntity bean = JsonHelper.fromJson(str,
                    CommunityListEntity.class);
            // Appending without clearing matches the offset, which loadNextPage set to
            // posts.size() when it built the request.
            fragment.posts.addAll(bean.getFeedList());
            fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
            if (bean.getFeedList().size() == 15) {
                fragment.listView.enableLoadMore();
            } else {
                fragment.listView.disableLoadMore();
            }
        } else {
            // A bad reply only stops the spinner and disables loading more; unlike the first page,
            // no retry view is shown.
            LogUtils.e("社区帖子列表数据读取错误");
            fragment.listView.disableLoadMore();
            fragment.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e("社区帖子列表数据网络错误");
        fragment.listView.disableLoadMore();
        fragment.listView.onRefreshComplete();
        fragment.showEmptyWithRetry(new NextPageRetryListener(this));
    }
}
