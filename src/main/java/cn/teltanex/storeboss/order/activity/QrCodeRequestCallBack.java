/*
 * Handles the reply to the QR code request on the receive-money screen. The parsed QrCodeEntity is
 * stored on the activity, and one WeChat and one Alipay image slot are filled from it. The layout
 * is set by which of the two image URLs are present. The order number and price lines are filled
 * in. The order's outSn becomes the poll URL, and the payment polling thread starts. On a failed
 * reply or request, an error or empty view is shown whose retry calls loadQrCode again.
 */
package cn.teltanex.storeboss.order.activity;

import android.text.TextUtils;
import android.view.View;

import cn.teltanex.storeboss.order.entity.QrCodeEntity;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class QrCodeRequestCallBack extends RequestCallBack<String> {
    final ReceiveMoneyActivity activity;

    QrCodeRequestCallBack(ReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String json = responseInfo.result;
        if (JsonHelper.isSuccess(json)) {
            activity.qrCode = JsonHelper.fromJson(json, QrCodeEntity.class);
            if (activity.qrCode != null) {
                // WeChat-only code: copy is disabled, the QR image is hidden, and the default
                // WeChat layout stays.
                if (!TextUtils.isEmpty(activity.qrCode.getWxBackInfo().getImgUrl()) && TextUtils.isEmpty(activity.qrCode.getAliBackInfo().getImgUrl())) {
                    activity.copyButton.setEnabled(false);
                    activity.qrCodeImage.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(activity.qrCode.getWxBackInfo().getImgUrl()) && !TextUtils.isEmpty(activity.qrCode.getAliBackInfo().getImgUrl())) {
                    activity.copyButton.setEnabled(false);
                    activity.qrCodeImage.setVisibility(View.GONE);
                    activity.amountText.setText("支付宝支付");
                    activity.totalText.setText("微信支付");
                    activity.channelText.setText("支付宝实际支付");
                    activity.logoImage.setVisibility(View.GONE);
                    activity.tipImage.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(activity.qrCode.getWxBackInfo().getImgUrl()) && TextUtils.isEmpty(activity.qrCode.getAliBackInfo().getImgUrl())) {
                    activity.copyButton.setEnabled(false);
                    activity.qrCodeImage.setVisibility(View.GONE);
                }
                // logoImage carries the WeChat code and tipImage the Alipay code. Each is loaded
                // only when its URL is non-empty.
                if (StringUtils.isNotEmpty(activity.qrCode.getWxBackInfo().getImgUrl())) {
                    ImageUtils.displayCached(activity.context, activity.logoImage, activity.qrCode.getWxBackInfo().getImgUrl());
                }
                if (StringUtils.isNotEmpty(activity.qrCode.getAliBackInfo().getImgUrl())) {
                    ImageUtils.displayCached(activity.context, activity.tipImage, activity.qrCode.getAliBackInfo().getImgUrl());
                }
                // The order's outSn doubles as the value OrderPollingRunnable passes to
                // pollPayStatus.
                activity.pollUrl = activity.qrCode.getOutSn();
                activity.orderNumberText.setText("订单号：" + activity.qrCode.getOutSn());
                activity.dateText.setText("商品总额￥" + activity.qrCode.getTotalPrice());
                activity.payerText.setText("单品优惠小计￥" + activity.qrCode.getGoodsCutPrice());
                activity.receiverText.setText("掌药立减￥" + activity.qrCode.getCutPrice());
                activity.noteText.setText("￥" + activity.qrCode.getFinalPrice());
                // Polling starts only with a non-empty outSn. The isAlive check stops a second
                // successful load from calling start on a thread that is still running.
                if (!TextUtils.isEmpty(activity.pollUrl) && !activity.pollThread.isAlive()) {
                    activity.pollThread.start();
                }
            } else {
                // A success reply that parses to null leaves the screen empty except for disabling
                // copy.
                activity.copyButton.setEnabled(false);
            }
            activity.hideTopBar();
        } else {
            activity.hideTopBar();
            ToastUtils.showShort(JsonHelper.getMsg(json));
            // A non-success reply shows the server message, then an error view whose retry reloads
            // the QR code.
            activity.showErrorView(new QrCodeRetryClickListener(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        // A network failure shows the empty view instead of the error view, also with a reload on
        // click.
        activity.showEmptyViewWithListener(new QrCodeErrorRetryListener(this));
    }
}
