/*
 * Fills the YesterdayCommentActivity list from a parsed FatherEntity. On success the comments are
 * replaced by getYesterdayAvgRank, the adapter is notified and the refresh ends. A non-success
 * body shows an error view and a network failure shows an empty view, each with a retry listener
 * that calls loadComments.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class YesterdayCommentCallback extends RequestCallBack<String> {
    final YesterdayCommentActivity activity;

    YesterdayCommentCallback(YesterdayCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideTopBar();
        String jsonStr = responseInfo.result;
        if (JsonHelper.isSuccess(jsonStr)) {
            FatherEntity result = JsonHelper.fromJson(jsonStr, FatherEntity.class);
            // Calling clear before addAll replaces the list on each load instead of appending to
            // it.
            activity.comments.clear();
            activity.comments.addAll(result.getYesterdayAvgRank());
            activity.adapter.notifyDataSetChanged();
            activity.commentList.onRefreshComplete();
            return;
        }
        LogUtils.e("昨日无效咨询列表数据读取错误");
        activity.hideTopBar();
        activity.showErrorView(new YesterdayCommentRetryListener(this));
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        LogUtils.e("昨日无效咨询列表数据网络错误");
        activity.showEmptyViewWithListener(new YesterdayCommentFailRetryListener(this));
    }
}
