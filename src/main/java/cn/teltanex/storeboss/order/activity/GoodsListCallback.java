/*
 * Handles the goods-list response for CGoodsListActivity. It closes the loading dialog, then on
 * success fills the activity's goodsList and refreshes its adapter. A rejected result, a null
 * parse or a network failure each show a toast and an error or empty view whose click runs
 * loadGoods again.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.CGoodInfoList;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class GoodsListCallback extends RequestCallBack<String> {
    /**
     * Package-visible so that the retry listeners can reach the activity through this callback.
     */
    final CGoodsListActivity activity;

    GoodsListCallback(CGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            // The list is cleared before parsing. A null parse therefore leaves it empty, and the
            // adapter is notified of the empty list.
            activity.goodsList.clear();
            CGoodInfoList data = JsonHelper.fromJson(result, CGoodInfoList.class);
            if (data == null) {
                activity.goodsAdapter.notifyDataSetChanged();
                ToastUtils.showShort("没有可以添加的商品");
                activity.showErrorView(new NoGoodsFirstRetryListener(this));
            } else {
                // The parsed drugList is appended after the clear above, so the list holds only
                // this response's items.
                activity.goodsList.addAll(data.drugList);
                activity.goodsAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showShort("没有可以添加的商品");
            activity.showErrorView(new NoGoodsRetryListener(this));
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好请重试");
        activity.showEmptyViewWithListener(new FailureRetryListener(this));
    }
}
