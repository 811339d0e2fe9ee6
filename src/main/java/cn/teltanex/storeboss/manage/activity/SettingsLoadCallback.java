/*
 * Handles the reply that loads the order-accept settings into OrdersAcceptedSettingActivity: a
 * successful reply is parsed into OrderAcceptData and passed to fillSetting, a failed or
 * unparsable reply shows the default error view, and a transport failure shows the empty view with
 * a retry action.
 */
package cn.teltanex.storeboss.manage.activity;

import cn.teltanex.storeboss.manage.entity.OrderAcceptData;

import cn.teltanex.storeboss.pubblico.util.JsonHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class SettingsLoadCallback extends RequestCallBack<String> {
    final OrdersAcceptedSettingActivity activity;

    SettingsLoadCallback(OrdersAcceptedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The content view is shown before parsing, so the error views below replace it when
        // needed.
        activity.showContentView();
        String responseText = responseInfo.result;
        if (JsonHelper.isSuccess(responseText)) {
            activity.orderAcceptData = JsonHelper.fromJson(responseText, OrderAcceptData.class);
            if (activity.orderAcceptData == null) {
                activity.showDefaultErrorView();
            } else {
                activity.fillSetting(activity.orderAcceptData);
            }
        } else {
            activity.showDefaultErrorView();
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // The retry listener calls loadSetting again, and that call leads back through this same
        // success or failure handling.
        activity.showEmptyViewWithListener(new RetryLoadListener(this));
    }
}
