/*
 * Handles the server reply for a scanned goods item. On success it parses the goodsInfo field,
 * drops any entry in ScanGoodsActivity.goodsList with the same goodsId, puts the new item first
 * and refreshes goodsAdapter. An error reply shows the server message. A network failure shows a
 * toast and calls restartPreviewAfterDelay.
 */
package cn.teltanex.storeboss.order.activity;

import cn.teltanex.storeboss.order.entity.GoodsInfo;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Iterator;

class AddGoodsCallback extends RequestCallBack<String> {

    final ScanGoodsActivity activity; // 显式保存外部类引用

    AddGoodsCallback(final ScanGoodsActivity activity) { // 构造方法注入
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            GoodsInfo goodsInfo = JsonHelper.fromJsonField(result, GoodsInfo.class, "goodsInfo");
            // Removing through the iterator, not the list, is what lets matching entries be
            // dropped during the loop. Every entry with that goodsId goes, so the item ends up
            // once, at index 0.
            for (Iterator<GoodsInfo> xg = activity.goodsList.iterator(); xg.hasNext(); ) {
                GoodsInfo g = xg.next();
                if (g.goodsId.equals(goodsInfo.goodsId))
                    xg.remove();
            }
            activity.goodsList.add(0, goodsInfo);
            activity.goodsAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
        activity.restartPreviewAfterDelay(1000L);
    }
}
