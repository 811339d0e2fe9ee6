/*
 * Finishes the deletion of one cart line started by DeleteCartItemDialogListener. On a success
 * result it removes the row at the listener's index, redraws the list, adds the cart id to the
 * activity's defaultText, returns that text to the caller under "deletedCartIds" and calls
 * refreshOrder. An error result or a transport failure only dismisses the loading dialog and
 * leaves the cart unchanged.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class DeleteCartItemCallback2 extends RequestCallBack<String> {
    final String cartId;
    final DeleteCartItemDialogListener parentListener;

    DeleteCartItemCallback2(DeleteCartItemDialogListener parentListener, String cartId) {
        this.parentListener = parentListener;
        this.cartId = cartId;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            // Removal uses the index captured when the dialog listener was built, so cartList must
            // not have been reordered or shortened since then.
            this.parentListener.activity.cartList.remove(this.parentListener.index);
            this.parentListener.activity.adapter.notifyDataSetChanged();
            // Collect the deleted cart ids as a comma-separated list
            if (TextUtils.isEmpty(this.parentListener.activity.defaultText)) {
                this.parentListener.activity.defaultText = this.parentListener.activity.defaultText + this.cartId;
            } else {
                this.parentListener.activity.defaultText = this.parentListener.activity.defaultText + ("," + this.cartId);
            }

            Intent intent = new Intent();
            intent.putExtra("deletedCartIds", this.parentListener.activity.defaultText);
            LogUtils.w("deletedCartIds======" + this.parentListener.activity.defaultText);
            // -1 is RESULT_OK. The result is set again on each delete, so the caller gets the
            // whole accumulated list, not just the last id.
            this.parentListener.activity.setResult(-1, intent);
            this.parentListener.activity.refreshOrder();
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
    }
}
