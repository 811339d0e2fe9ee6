/*
 * Completes a cart-row deletion started by DeleteCartItemListener2. On a successful reply it
 * removes the row at the listener's position and shows an error view if the list is now empty. It
 * adds the id to a running comma-separated list, returns that list as the activity result and
 * reloads the confirm order. Failures only close the loading dialog.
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

class DeleteCartCallback extends RequestCallBack<String> {
    final DeleteCartItemListener2 listener;
    final String cartId;

    DeleteCartCallback(DeleteCartItemListener2 itemListener, String id) {
        this.listener = itemListener;
        this.cartId = id;
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(info.result)) {
            listener.activity.cartList.remove(listener.position);
            // The size check comes after the removal, so deleting the last row leaves size 0 and
            // shows the error view. Clicking that view reloads the order through
            // DeleteCartDoneListener.
            if (listener.activity.cartList.size() == 0) {
                listener.activity.showErrorView(new DeleteCartDoneListener(this));
            }

            listener.activity.adapter.notifyDataSetChanged();
            // Append the deleted id to the comma-separated list handed back to the caller
            if (TextUtils.isEmpty(listener.activity.orderNumber)) {
                listener.activity.orderNumber = listener.activity.orderNumber + this.cartId;
            } else {
                listener.activity.orderNumber = listener.activity.orderNumber + "," + this.cartId;
            }

            Intent intent = new Intent();
            intent.putExtra("deletedCartIds", listener.activity.orderNumber);
            LogUtils.w("deletedCartIds======" + listener.activity.orderNumber);
            listener.activity.setResult(Activity.RESULT_OK, intent);

            listener.activity.refreshConfirmOrder();
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        LoadingDialog.dismissInstance();
    }
}
