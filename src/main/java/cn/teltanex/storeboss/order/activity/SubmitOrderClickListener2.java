/*
 * Submits the order on YBConfirmOrderActivity. It builds the URL from newPostDrugOrderUrl with the
 * user id, the store id, an empty argument and "2". It then shows the loading dialog and sends a
 * GET handled by SubmitOrderCallback.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

class SubmitOrderClickListener2 implements View.OnClickListener {
    final YBConfirmOrderActivity activity;

    SubmitOrderClickListener2(YBConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.newPostDrugOrderUrl, activity.getUserId2(),
                activity.getStoreId2(), "", "2");
        LogUtils.e("=========" + url);
        // The dialog is shown before sending, so SubmitOrderCallback has one to dismiss on either
        // outcome.
        LoadingDialog.showDefault(activity.context);
        activity.sendGet(url, new SubmitOrderCallback(this));
    }
}
