/*
 * Handles the statistics response for CIncomeAndAmountActivity and fills resultListView according
 * to the activity's statType. Type "1" parses CIncomeData into an IncomeListAdapter and may show a
 * total. Type "2" parses CAmountData into an AmountListAdapter. Any other type leaves the list
 * untouched. A rejected result or a network failure shows the default error view and hides
 * emptyView.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.CAmountData;
import cn.teltanex.storeboss.order.entity.CIncomeData;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class IncomeAmountCallback extends RequestCallBack<String> {
    private final CIncomeAndAmountActivity activity;

    IncomeAmountCallback(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LoadingDialog.dismissInstance();
        // The loading dialog and the top bar are hidden before the result is checked, so both
        // happen on every successful response, whether or not the server accepted it.
        activity.hideTopBar();
        if (!JsonHelper.isSuccess(result)) {
            activity.showDefaultErrorView();
            activity.emptyView.setVisibility(View.GONE);
        } else {
            // statType must not be null here, since a switch on a null String throws
            // NullPointerException.
            switch (activity.statType) {
                case "1":
                    CIncomeData incomes = JsonHelper.fromJson(result, CIncomeData.class);
                    // A null or empty income list clears the previous adapter and hides the
                    // emptyView.
                    if (incomes != null && incomes.incomeList != null && incomes.incomeList.size() > 0) {
                        IncomeListAdapter incomeAdapter = new IncomeListAdapter(activity, incomes.incomeList);
                        activity.resultListView.setAdapter(incomeAdapter);
                        // emptyView is shown together with the total text only when totalPrice is
                        // non-empty. Rows without a total keep it hidden.
                        if (!StringUtils.isEmptyString(incomes.totalPrice)) {
                            activity.emptyView.setVisibility(View.VISIBLE);
                            // The total is shown with the same escaped character in front that the
                            // goods list puts before prices.
                            activity.totalView.setText("\uffe5" + incomes.totalPrice);
                        } else {
                            activity.emptyView.setVisibility(View.GONE);
                        }
                    } else {
                        activity.resultListView.setAdapter(null);
                        activity.emptyView.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    // Type "2" has no total, so the previous adapter is cleared and emptyView is
                    // hidden when there are no rows. When rows are present it is left as it was.
                    CAmountData amounts = JsonHelper.fromJson(result, CAmountData.class);
                    if (amounts != null && amounts.incomeList != null && amounts.incomeList.size() > 0) {
                        AmountListAdapter amountAdapter = new AmountListAdapter(activity, amounts.incomeList);
                        activity.resultListView.setAdapter(amountAdapter);
                    } else {
                        activity.resultListView.setAdapter(null);
                        activity.emptyView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Unlike the success path, a failure does not hide the top bar, and it adds a
        // network-error toast.
        LoadingDialog.dismissInstance();
        activity.showDefaultErrorView();
        activity.emptyView.setVisibility(View.GONE);
        ToastUtils.showShort("网络错误");
    }
}
