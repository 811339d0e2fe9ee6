/*
 * Handles the pay-state check started by menu id "2" in MainMenuItemClickListener. The loading
 * dialog is dismissed first in both outcomes. A success response opens ScanGoodsActivity through
 * the listener's activity, any other response shows a toast saying the feature is closed, and a
 * network failure shows a retry toast.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.Intent;

import cn.teltanex.storeboss.order.activity.ScanGoodsActivity;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/** Opens ScanGoodsActivity if the server allows ordering. */
class ScanGoodsCallback extends RequestCallBack<String> {

    /**
     * Only parent.activity is used, both as the Context for the Intent and to start the screen.
     */
    final MainMenuItemClickListener parent;

    ScanGoodsCallback(MainMenuItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LoadingDialog.dismissInstance();
        if (JsonHelper.isSuccess(responseInfo.result)) {
            parent.activity.startActivity(new Intent(parent.activity.context, ScanGoodsActivity.class));
        } else {
            ToastUtils.showShort("由于微信、支付宝问题，暂时关闭该功能，给您带来的不便敬请谅解！");
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
    }
}
