/*
 * Handles the reply to a credit URL request made from the refund status screen. A successful
 * reply's "url" field is passed as an extra to CreditActivity, which is then opened. A callback
 * wrapping this object is then placed in CreditActivity's static callback field. Every later
 * CreditActivity reads that one field, so opening the credit page again replaces the previous
 * callback.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;

import cn.teltanex.storeboss.pubblico.activity.CreditActivity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class CreditUrlCallBack extends RequestCallBack<String> {
    final ReturnMoneyStatusActivity activity;

    CreditUrlCallBack(ReturnMoneyStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        LogUtils.e("result:" + result);
        // An unsuccessful result only logs the body and opens nothing.
        if (JsonHelper.isSuccess(result)) {
            String url = JsonHelper.getFieldString(result, "url");
            LogUtils.e("url:" + url);
            Intent intent = new Intent();
            intent.setClass(activity.context, CreditActivity.class);
            intent.putExtra("url", url);
            activity.context.startActivity(intent);
            // Assigned after startActivity returns; the new screen is created later on the main
            // thread, so it should already see this value.
            CreditActivity.callback = new CreditActivityCallBack(this);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {

    }
}
