/*
 * Handles the goods lookup reply on the check-goods screen. A success body stores goodsInfo on the
 * activity, swaps the notice text for the entry panels and fills the name, pack and company
 * labels, while a failure body shows the server message. The title set here is later sent as a
 * submit parameter by ConfirmSubmitGoodsListener, and SubmitGoodsCallback hides these panels
 * again.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

import cn.teltanex.storeboss.order.entity.CheckGoodsInfoData;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class GoodsInfoCallback extends RequestCallBack<String> {
    final CheckGoodsActivity activity;

    GoodsInfoCallback(CheckGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The dialog is dismissed before any parsing, so a rejected body also clears it.
        LoadingDialog.dismissInstance();
        String s = responseInfo.result;
        if (JsonHelper.isSuccess(s)) {
            CheckGoodsInfoData data = JsonHelper.fromJson(s, CheckGoodsInfoData.class);
            activity.goodsInfo = data.goodsInfo;
            activity.noticeText.setVisibility(View.GONE);
            activity.warningLayout.setVisibility(View.VISIBLE);
            activity.manualLayout.setVisibility(View.VISIBLE);
            activity.panelLayout.setVisibility(View.VISIBLE);
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
            // With no server price the price label is hidden, the edits keep whatever they hold
            // and title "1" is sent on submit; with a price, the price, storage and third_key
            // pre-fill the three edits and title "2" is sent.
            if (StringUtils.isEmptyString(activity.goodsInfo.goodsPrice)) {
                activity.goodsPriceText.setVisibility(View.GONE);
                activity.title = "1";
            } else {
                activity.goodsPriceText.setVisibility(View.VISIBLE);
                activity.codeEdit.setText(activity.goodsInfo.goodsPrice);
                activity.quantityEdit.setText(activity.goodsInfo.storage);
                activity.remarkEdit.setText(activity.goodsInfo.third_key);
                activity.title = "2";
            }

            activity.goodsNameText.setText(activity.goodsInfo.cnName);
            activity.hintText.setText(activity.goodsInfo.pack);
            activity.countText.setText(activity.goodsInfo.companyName);
        } else {
            ToastUtils.showShort(JsonHelper.getMsg(s));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LoadingDialog.dismissInstance();
        ToastUtils.showShort("网络不好，请重试！");
        // Restarting the preview after 1000 ms lets scanning resume, since a failed lookup shows
        // no panels to act on.
        activity.sendRestartPreviewDelayed(1000L);
    }
}
