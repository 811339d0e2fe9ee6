/*
 * Handles a further page of withdrawal records. On success the parsed page is appended to the
 * activity's records, the adapter is notified and load-more stays on only when the page holds
 * exactly 15 records. Every failure turns load-more off and ends the refresh, but only a network
 * failure also shows the empty view with a retry listener.
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class WithdrawCashRecordLoadMoreCallback extends RequestCallBack<String> {
    final WithdrawCashRecordActivity activity;

    WithdrawCashRecordLoadMoreCallback(WithdrawCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.hideTopBar();
        String jsonStr = responseInfo.result;
        if (JsonHelper.isSuccess(jsonStr)) {
            FatherEntity result = JsonHelper.fromJson(jsonStr, FatherEntity.class);
            // Appends without clearing, so earlier pages stay above the new one.
            activity.records.addAll(result.getRecord());
            activity.adapter.notifyDataSetChanged();
            activity.recordList.onRefreshComplete();
            if (result.getRecord().size() == 15) {
                activity.recordList.enableLoadMore();
            } else {
                activity.recordList.disableLoadMore();
            }
        } else {
            LogUtils.e("提现记录列表数据读取错误");
            activity.recordList.disableLoadMore();
            activity.recordList.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e("提现记录列表数据网络错误");
        activity.recordList.disableLoadMore();
        activity.recordList.onRefreshComplete();
        activity.showEmptyViewWithListener(new WithdrawCashRecordLoadMoreRetryListener(this));
    }
}
