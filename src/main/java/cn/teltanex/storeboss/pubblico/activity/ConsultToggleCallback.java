/*
 * Handles the server reply to a consult on/off request made from MainActivity. The loading dialog
 * is dismissed in both success and failure. On code "0", it flips activity.onlineState between "1"
 * and "2", relabels consultToggleButton to match and sends a tracking event. Codes "1" and "6"
 * show error toasts, and any other code does nothing.
 */
package cn.teltanex.storeboss.pubblico.activity;

import cn.teltanex.storeboss.message.entity.ConsultEntity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

/** Handles the response of toggling the consult state. */
class ConsultToggleCallback extends RequestCallBack<String> {

    final MainActivity activity;

    ConsultToggleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        String result = responseInfo.result;
        String code = JsonHelper.getCode(result);
        switch (code) {
            case "0":
                ConsultEntity entity = JsonHelper.fromJson(result, ConsultEntity.class);
                String isShow = entity.isShow;
                LogUtils.w("isShow: " + isShow);
                // The new state comes from the local onlineState, not from the response: "1"
                // becomes "2" with the button reading 开启咨询, and anything else becomes "1" with
                // 暂停咨询. isShow only decides the extra toast when going from "1" to "2".
                if (activity.onlineState.equals("1")) {
                    if (isShow.equals("1")) {
                        ToastUtils.showShort("店长在接单时间下线将关闭接单设置");
                    }
                    activity.onlineState = "2";
                    activity.consultToggleButton.setText("开启咨询");
                    TrackingHelper.initTrackingWithParams(activity.context, "商户+开启咨询+" + activity.getUserId2(), "");
                } else {
                    activity.onlineState = "1";
                    activity.consultToggleButton.setText("暂停咨询");
                    TrackingHelper.initTrackingWithParams(activity.context, "商户+关闭咨询+" + activity.getUserId2(), "");
                }
                break;
            case "1":
                ToastUtils.showShort("参数错误");
                break;
            case "6":
                ToastUtils.showShort("请求失败，请稍后重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络连接出错，请检查网络");
    }
}
