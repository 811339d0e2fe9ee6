/*
 * Applies a successful cart-item delete to StoreBuyBActivity by removing the row at the listener's
 * stored position and refreshing the adapter. The loading dialog is closed on every outcome, and
 * an unsuccessful or failed reply changes nothing else.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DeleteCartItemCallback3 extends RequestCallBack<String> {

    final DeleteCartItemClickListener owner;

    DeleteCartItemCallback3(DeleteCartItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        LoadingDialog.dismissInstance();
        String respBody = resp.result;
        if (JsonHelper.isSuccess(respBody)) {
            // Removes by the index captured when the delete dialog was built, so goodsList must
            // not have shifted in between.
            owner.activity.goodsList.remove(owner.position);
            owner.activity.goodsAdapter.notifyDataSetChanged();
            // Cart is empty again: show the scan hints instead of the list
            if (owner.activity.goodsList.size() == 0
                    && owner.activity.resultLayout.getVisibility() == View.GONE) {
                // The hints come back only while resultLayout is hidden; if it is visible, the
                // empty list is left as it is.
                owner.activity.scanHint.setVisibility(View.VISIBLE);
                owner.activity.scanTip.setVisibility(View.VISIBLE);
                owner.activity.submitButton.setVisibility(View.GONE);
                owner.activity.goodsListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
    }
}
