/*
 * Handles the server reply to a goods lookup. On a success reply it parses the goodsInfo field,
 * drops any entries with the same goodsId from the activity's goods list and puts the new entry at
 * the top. It then shows the list and submit button, hides both empty hints and scrolls the page.
 * An error reply shows the server's message. A network failure shows a retry toast and restarts
 * the preview after 1000 ms.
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

class YBBuyGoodsInfoCallback extends RequestCallBack<String> {
    private final YBBuyActivity activity;

    YBBuyGoodsInfoCallback(YBBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LoadingDialog.dismissInstance();
        String result = arg0.result;
        if (JsonHelper.isSuccess(result)) {
            GoodsInfo goodsInfo = JsonHelper.fromJsonField(result, GoodsInfo.class, "goodsInfo");
            // Removal goes through the iterator, because removing inside a for-each loop would
            // throw ConcurrentModificationException. Removing every match means a second lookup of
            // the same goods leaves one entry, not a duplicate.
            Iterator<GoodsInfo> iterator = activity.goods.iterator();
            while (iterator.hasNext()) {
                GoodsInfo tGoods = iterator.next();
                if (tGoods.goodsId.equals(goodsInfo.goodsId)) {
                    iterator.remove();
                }
            }
            activity.goods.add(0, goodsInfo);
            activity.goodsAdapter.notifyDataSetChanged();
            activity.emptyHintSecond.setVisibility(View.GONE);
            activity.emptyHint.setVisibility(View.GONE);
            activity.goodsListView.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
            activity.scrollView.scrollTo(10, 10);
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(result));
        }
    }

    @Override
    public void onFailure(HttpException e, String arg1) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
        activity.restartPreviewDelayed(1000L);
    }
}
