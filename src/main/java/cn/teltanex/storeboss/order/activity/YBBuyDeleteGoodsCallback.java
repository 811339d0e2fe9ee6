/*
 * Handles the server reply to deleting one cart entry, reading the activity and row position from
 * the dialog listener that sent the request. On a success reply it removes that row from the goods
 * list and redraws. If the list is then empty, it shows both empty hints and hides the submit
 * button and the list. An error reply or a network failure only dismisses the loading dialog.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class YBBuyDeleteGoodsCallback extends RequestCallBack<String> {
    private final YBBuyDeleteGoodsDialogListener parent;

    YBBuyDeleteGoodsCallback(YBBuyDeleteGoodsDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LoadingDialog.dismissInstance();
        String result = arg0.result;
        if (JsonHelper.isSuccess(result)) {
            // The position was fixed when the dialog listener was built, so the goods list must
            // still hold the same entry at that index when the reply arrives.
            parent.activity.goods.remove(parent.position);
            parent.activity.goodsAdapter.notifyDataSetChanged();
            if (parent.activity.goods.size() == 0) {
                parent.activity.emptyHint.setVisibility(View.VISIBLE);
                parent.activity.emptyHintSecond.setVisibility(View.VISIBLE);
                parent.activity.submitButton.setVisibility(View.GONE);
                parent.activity.goodsListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        LoadingDialog.dismissInstance();
    }
}
