/*
 * Handles the server's reply to a request that changes the drug count of one cart item. On a
 * success reply it writes the new count into the activity's cart list at the stored position,
 * redraws the list and refreshes the order data. On an error reply or a network failure it only
 * redraws and shows a failure toast. The loading dialog is dismissed first in both callbacks.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class BConfirmOrderDrugNumCallback extends RequestCallBack<String> {
    private final String drugNum;
    private final int position;
    private final BConfirmOrderActivity activity;

    BConfirmOrderDrugNumCallback(BConfirmOrderActivity activity, int position, String drugNum) {
        this.activity = activity;
        this.position = position;
        this.drugNum = drugNum;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LoadingDialog.dismissInstance();
        String result = arg0.result;
        if (JsonHelper.isSuccess(result)) {
            // The count is written only after the server accepts it, so on failure
            // notifyDataSetChanged redraws the row from the unchanged list.
            activity.cartList.get(position).setDrugNum(this.drugNum);
            activity.cartAdapter.notifyDataSetChanged();
            activity.refreshOrderData();
        } else {
            activity.cartAdapter.notifyDataSetChanged();
            ToastUtils.showShort("操作失败");
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LoadingDialog.dismissInstance();
        activity.cartAdapter.notifyDataSetChanged();
        ToastUtils.showShort("操作失败");
    }
}
