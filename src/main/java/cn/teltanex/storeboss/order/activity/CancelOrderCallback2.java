/*
 * Handles the reply to the cancel-order GET sent by CancelOrderClickListener. It decides the
 * outcome through JsonHelper.isSuccess and shows a toast in every case.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CancelOrderCallback2 extends RequestCallBack<String> {
    final CancelOrderClickListener listener;

    CancelOrderCallback2(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        // On success it opens CGoodsListActivity with extra clearTopC set to "1", then finishes
        // the CReturnOrderStatusActivity behind the listener, which removes it from the back
        // stack.
        if (JsonHelper.isSuccess(stringResponseInfo.result)) {
            ToastUtils.showShort("取消订单成功");
            Intent intent = new Intent(this.listener.activity.activityContext, CGoodsListActivity.class);
            intent.putExtra("clearTopC", "1");
            this.listener.activity.startActivity(intent);
            this.listener.activity.finish();
        } else {
            ToastUtils.showShort("取消订单失败");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // Transport failures only show a toast and leave the screen open, so the button can be
        // tapped again.
        ToastUtils.showShort("网络不好，请检查网络连接");
    }
}
