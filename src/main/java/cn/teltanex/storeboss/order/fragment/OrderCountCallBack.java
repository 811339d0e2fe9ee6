/*
 * Puts an order count into the third tab title of StoreOrderListByTimeFragment. The fragment's
 * loadOrderCount sends the request. On code "0" the number of returned orders is appended to
 * channelTitles[2] in channelData, and the tab strip is told to redraw. Other codes and failures
 * leave the titles as buildChannelData made them.
 */
package cn.teltanex.storeboss.order.fragment;

import cn.teltanex.storeboss.order.entity.StoreOrderList;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class OrderCountCallBack extends RequestCallBack<String> {
    final StoreOrderListByTimeFragment fragment;

    @Override
    public void onSuccess(ResponseInfo<String> responseinfo) {
        fragment.hideOverlay();
        String s = responseinfo.result;
        LogUtils.w("result: " + s);
        switch (JsonHelper.getCode(s)) {
            case "0": {
                // The count is the size of the returned list, not a total field. For example, 5
                // orders give the title channelTitles[2] + "（5）".
                int i = JsonHelper.fromJson(s, StoreOrderList.class).getOrderList().size();
                if (i != 0) {
                    // show the count in the third tab's title
                    fragment.channelData.get(2).put("channel_title", fragment.channelTitles[2] + "（" + i + "）");
                }
                // The redraw runs even when the count is zero and the title is unchanged.
                fragment.tabStrip.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }

    OrderCountCallBack(StoreOrderListByTimeFragment storeorderlistbytimefragment) {
        super();
        fragment = storeorderlistbytimefragment;
    }

    @Override
    public void onFailure(HttpException httpexception, String s) {
        LogUtils.e("error: " + httpexception.toString());
    }


}
