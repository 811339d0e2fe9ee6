/*
 * On a successful reply it removes the row at the dialog listener's position and refreshes the
 * adapter. It then appends the deleted id, sets the list as the activity result under
 * "deletedCartIds", and refreshes the order data. A failed reply or network error only closes the
 * loading dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

/**
 * Same deletion flow as DeleteCartCallback, started from the dialog. The comma-separated id list
 * lives in verifyCode.
 */
class DeleteCartListCallback extends RequestCallBack<String> {
    final DeleteCartDialogListener listener;
    final String cartId;

    DeleteCartListCallback(DeleteCartDialogListener dialogListener, String id) {
        this.listener = dialogListener;
        this.cartId = id;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(info.result)) {
            // Unlike DeleteCartCallback, there is no check here for an emptied list, so no error
            // view is shown.
            listener.activity.cartList.remove(listener.position);
            listener.activity.cartAdapter.notifyDataSetChanged();
            // The first id is stored without a comma and later ones get a comma before them, so
            // ids 7 and then 9 give "7" and then "7,9".
            if (TextUtils.isEmpty(listener.activity.verifyCode)) {
                listener.activity.verifyCode = listener.activity.verifyCode + this.cartId;
            } else {
                listener.activity.verifyCode = listener.activity.verifyCode + "," + this.cartId;
            }

            Intent intent = new Intent();
            intent.putExtra("deletedCartIds", listener.activity.verifyCode);
            LogUtils.w("deletedCartIds======" + listener.activity.verifyCode);
            listener.activity.setResult(Activity.RESULT_OK, intent);

            listener.activity.refreshOrderData();
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LoadingDialog.dismissInstance();
    }
}
