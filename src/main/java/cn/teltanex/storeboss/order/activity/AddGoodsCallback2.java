/*
 * Handles the server reply after a scanned item is added to the cart in StoreBuyBActivity. On
 * success it parses the goodsInfo field and puts that item at the head of goodsList. It then
 * refreshes the adapter and swaps the scan hints for the list and the submit button. A server
 * error toasts its message, and a network failure also asks the activity to restart the preview
 * after 1000 ms.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.GoodsInfo;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Iterator;

class AddGoodsCallback2 extends RequestCallBack<String> {

    final StoreBuyBActivity activity;

    AddGoodsCallback2(StoreBuyBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> resp) {
        // The loading dialog is closed before the reply is checked, so it goes away on both
        // branches.
        LoadingDialog.dismissInstance();
        String respBody = resp.result;
        if (JsonHelper.isSuccess(respBody)) {
            GoodsInfo goodsInfo = JsonHelper.fromJsonField(respBody, GoodsInfo.class, "goodsInfo");
            // Drop any existing entry for the same goods so it moves to the top
            Iterator<GoodsInfo> iterator = activity.goodsList.iterator();
            while (iterator.hasNext()) {
                GoodsInfo tempGoods = iterator.next();
                if (tempGoods.goodsId.equals(goodsInfo.goodsId)) {
                    iterator.remove();
                }
            }
            // Because matching uses equals on goodsId, every earlier entry with that id has been
            // removed, so each id appears once and the newest scan is first.
            activity.goodsList.add(0, goodsInfo);
            activity.goodsAdapter.notifyDataSetChanged();
            activity.scanTip.setVisibility(View.GONE);
            activity.scanHint.setVisibility(View.GONE);
            activity.goodsListView.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
            activity.scrollView.scrollTo(10, 10);
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(respBody));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
        activity.restartPreviewDelayed(1000);
    }
}
