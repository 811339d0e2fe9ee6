/*
 * Sends a signed GET request for the order when the confirm button is tapped. The URL is built
 * from the hosting BConfirmOrderActivity's user id, store id and phone number. A loading dialog is
 * shown before the request starts, and the response is handled by a RegisterOffLineCallback built
 * around this listener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

/**
 * 确认订单点击监听器
 */
class ConfirmOrderClickListener implements View.OnClickListener {
    final BConfirmOrderActivity activity;
    
    ConfirmOrderClickListener(BConfirmOrderActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        final String url = ApiUrls.buildSignedUrl(ApiUrls.newPostDrugOrderUrl, 
                activity.getUserId2(), activity.getStoreId2(), activity.phoneNumber, "1");
        LogUtils.e("========="+url);
        LoadingDialog.showDefault(activity.context);        
        activity.sendGet(url, new RegisterOffLineCallback(this));
    }    
}
