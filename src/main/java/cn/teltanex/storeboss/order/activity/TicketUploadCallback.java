/*
 * Handles the response to a ticket upload for one row of YBBuyListActivity. On code "0" it stores
 * ticketPath on the order at position and calls notifyDataSetChanged, so the row redraws with the
 * new ticket. Every other code, and a network failure, dismisses the loading dialog and shows the
 * same failure toast.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 小票上传回调
 */
class TicketUploadCallback extends RequestCallBack<String> {
    final YBBuyListActivity activity;
    final int position;
    final String ticketPath;

    TicketUploadCallback(YBBuyListActivity activity, int position, String ticketPath) {
        this.activity = activity;
        this.position = position;
        this.ticketPath = ticketPath;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        String result = info.result;
        // Codes are compared as strings, and getCode must not return null, because a switch on a
        // null String throws NullPointerException.
        switch (JsonHelper.getCode(result)) {
            case "0":
                // position indexes orders as it stood when the upload began; with position 2,
                // orders.get(2) receives the path. The list must not have been reloaded with
                // different rows in between.
                activity.orders.get(position).ticketPath = ticketPath;
                activity.adapter.notifyDataSetChanged();
                // The loading dialog is dismissed in every branch, success or failure.
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传成功");
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败");
                break;
            case "6":
            default:
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败");
    }
}
