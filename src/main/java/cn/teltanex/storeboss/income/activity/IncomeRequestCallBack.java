/*
 * Handles the HTTP reply to the income list request made through xUtils. Both outcomes first
 * dismiss the shared loading dialog. A successful JSON reply is parsed into CIncomeData, and its
 * entries are appended to activity.incomes. The total row shows only when both entries and a total
 * are present, and every path ends by notifying the adapter.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.CIncomeData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

    class IncomeRequestCallBack extends RequestCallBack<String> {
        final CStoreIncomeActivity activity;

        IncomeRequestCallBack(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(ResponseInfo<String> info) {
            String result = info.result;
            LoadingDialog.dismissInstance();
            if (JsonHelper.isSuccess(result)) {
                CIncomeData data = JsonHelper.fromJson(result, CIncomeData.class);
                // A null data object, a null list and an empty list all take the no-data branch.
                if (data != null && data.incomeList != null && data.incomeList.size() > 0) {
                    // Entries are appended, not replaced, so whatever activity.incomes already
                    // holds stays in front of them.
                    activity.incomes.addAll(data.incomeList);
                    activity.adapter.notifyDataSetChanged();
                    if (!StringUtils.isEmptyString(data.totalPrice)) {
                        activity.summaryLayout.setVisibility(View.VISIBLE);
                        activity.totalView.setText("￥" + data.totalPrice);
                    } else {
                        activity.summaryLayout.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.showShort("暂无数据");
                    activity.summaryLayout.setVisibility(View.GONE);
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                activity.adapter.notifyDataSetChanged();
                activity.summaryLayout.setVisibility(View.GONE);
                ToastUtils.showShort(JsonHelper.getMsg(result));
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            LoadingDialog.dismissInstance();
            ToastUtils.showShort("网络错误");
            activity.summaryLayout.setVisibility(View.GONE);
            activity.adapter.notifyDataSetChanged();
        }
    }
