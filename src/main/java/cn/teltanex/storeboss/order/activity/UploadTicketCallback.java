/*
 * Handles the reply after a ticket image is attached to an order in StoreBuyBListActivity. Code
 * "0" records ticketPath on the order at the stored position and refreshes the adapter. Every
 * other code, and any network failure, closes the loading dialog and toasts "上传失败".
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class UploadTicketCallback extends RequestCallBack<String> {

    final StoreBuyBListActivity activity;
    final int position;
    final String ticketPath;

    UploadTicketCallback(StoreBuyBListActivity activity, int position, String ticketPath) {
        this.activity = activity;
        this.position = position;
        this.ticketPath = ticketPath;
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        String respBody = resp.result;
        switch (JsonHelper.getCode(respBody)) {
            case "0":
                // position was captured when the request was made, so orderList must not have been
                // reordered since then.
                activity.orderList.get(position).ticketPath = ticketPath;
                activity.orderAdapter.notifyDataSetChanged();
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传成功");
                break;
            case "1":
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败");
                break;
            // Code "6" falls through to default, so it is handled the same as any unknown code.
            case "6":
            default:
                LoadingDialog.dismissInstance();
                ToastUtils.showShort("上传失败");
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("上传失败");
    }
}
