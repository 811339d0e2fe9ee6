/*
 * Handles the first load or a refresh of the withdrawal record list. On success it replaces the
 * activity's records with the parsed page, notifies the adapter and turns load-more on or off by
 * page size. A non-success body leaves the records as they are, ends the refresh and shows an
 * error view saying there are no withdrawal records yet, while a network failure shows the empty
 * view. Both retry listeners call loadRecords(true).
 */
package cn.teltanex.storeboss.income.activity;

import cn.teltanex.storeboss.message.entity.FatherEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class WithdrawCashRecordCallback extends RequestCallBack<String> {
    final WithdrawCashRecordActivity activity;
    
    WithdrawCashRecordCallback(final WithdrawCashRecordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(final HttpException ex, final String s) {
        // The list's refresh state is ended and paging is switched off before the empty view
        // replaces the list.
        this.activity.recordList.disableLoadMore();
        this.activity.recordList.onRefreshComplete();
        LogUtils.e("提现记录列表数据网络错误");
        this.activity.hideTopBar();
        this.activity.showEmptyViewWithListener(new WithdrawCashRecordFailRetryListener(this));
    }
    
    @Override
    public void onSuccess(final ResponseInfo<String> responseInfo) {
        this.activity.hideTopBar();
        final String s = responseInfo.result;
        if (JsonHelper.isSuccess(s)) {
            final FatherEntity fatherEntity = JsonHelper.fromJson(s, FatherEntity.class);
            // Calling clear before addAll makes this a replacement rather than the append done by
            // WithdrawCashRecordLoadMoreCallback. The adapter is notified after both calls, so it
            // sees the whole new list at once.
            this.activity.records.clear();
            this.activity.records.addAll(fatherEntity.getRecord());
            this.activity.adapter.notifyDataSetChanged();
            this.activity.recordList.onRefreshComplete();
            // a full page means more records may follow
            if (fatherEntity.getRecord().size() == 15) {
                // For example, 15 records turn load-more on, while 7 or 16 turn it off, so the
                // server page size must stay 15 for paging to continue.
                this.activity.recordList.enableLoadMore();
            }
            else {
                this.activity.recordList.disableLoadMore();
            }
            this.activity.hideTopBar();
        }
        else {
            LogUtils.e("提现记录列表数据读取错误");
            this.activity.recordList.disableLoadMore();
            this.activity.recordList.onRefreshComplete();
            this.activity.hideTopBar();
            // A non-success response is shown to the user as having no withdrawal records yet,
            // with a retry that reloads.
            this.activity.showErrorViewWithText("您当前还没有提现记录", new WithdrawCashRecordRetryListener(this));
        }
    }
}
