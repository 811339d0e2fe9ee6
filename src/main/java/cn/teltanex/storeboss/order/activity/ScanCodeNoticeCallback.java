/*
 * Fills the notice text on the check-goods screen, the text that GoodsInfoCallback hides once a
 * goods is loaded. On a success body an empty notice leaves the current text in place; a failure
 * body shows the server message, and a network failure changes nothing.
 */
package cn.teltanex.storeboss.order.activity;

import android.text.TextUtils;

import cn.teltanex.storeboss.order.entity.ScanCodeNoticeData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ScanCodeNoticeCallback extends RequestCallBack<String> {
    final CheckGoodsActivity activity;

    ScanCodeNoticeCallback(CheckGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String s = responseInfo.result;
        if (JsonHelper.isSuccess(s)) {
            ScanCodeNoticeData data = JsonHelper.fromJson(s, ScanCodeNoticeData.class);
            // TextUtils.isEmpty covers both null and "", so a missing notice field keeps the
            // existing text.
            if (!TextUtils.isEmpty(data.notice)) {
                activity.noticeText.setText(data.notice);
            }
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(s));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
    }
}
