/*
 * Fills BReceiveMoneyActivity from the QR-code info reply and starts status polling. A success
 * reply is parsed into qrCodeEntity. Which image URLs are present decides the back layout, the
 * poster and the shown code; then the images load, the price lines fill in and outSn becomes
 * lastResult. A rejected reply toasts the server message and shows an error view, and a network
 * failure shows an empty view; both attach retry listeners.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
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

/**
 * 二维码信息回调
 */
class QrCodeInfoCallback extends RequestCallBack<String> {
    final BReceiveMoneyActivity activity;

    QrCodeInfoCallback(BReceiveMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        if (JsonHelper.isSuccess(result)) {
            // 解析二维码数据
            activity.qrCodeEntity = JsonHelper.fromJson(result, QrCodeEntity.class);

            if (activity.qrCodeEntity != null) {
                // Only a WeChat image: the back layout is disabled and the poster hidden, and the
                // code views are left as they are.
                if (!TextUtils.isEmpty(activity.qrCodeEntity.getWxBackInfo().getImgUrl())
                        && TextUtils.isEmpty(activity.qrCodeEntity.getAliBackInfo().getImgUrl())) {
                    activity.layoutBack.setEnabled(false);
                    activity.ivPoster.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(activity.qrCodeEntity.getWxBackInfo().getImgUrl())
                        && !TextUtils.isEmpty(activity.qrCodeEntity.getAliBackInfo().getImgUrl())) {
                    // Only an Alipay image: the view also switches to Alipay with the same texts
                    // TogglePaymentMethodListener sets, so tvAmount reads "微信支付" and a later
                    // toggle returns to WeChat.
                    activity.layoutBack.setEnabled(false);
                    activity.ivPoster.setVisibility(View.GONE);
                    activity.tvSubtitle.setText("支付宝支付");
                    activity.tvAmount.setText("微信支付");
                    activity.tvStatus.setText("支付宝实际支付");
                    activity.ivQrCode.setVisibility(View.GONE);
                    activity.ivPhoto.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(activity.qrCodeEntity.getWxBackInfo().getImgUrl())
                        && TextUtils.isEmpty(activity.qrCodeEntity.getAliBackInfo().getImgUrl())) {
                    // Neither image: back disabled and poster hidden. When both images exist none
                    // of the three branches runs, so the back layout and poster keep their state.
                    activity.layoutBack.setEnabled(false);
                    activity.ivPoster.setVisibility(View.GONE);
                }

                // 加载微信二维码图片
                if (StringUtils.isNotEmpty(activity.qrCodeEntity.getWxBackInfo().getImgUrl())) {
                    ImageUtils.displayCached((Context) activity.context, (View) activity.ivQrCode, activity.qrCodeEntity.getWxBackInfo().getImgUrl());
                }

                // 加载支付宝二维码图片
                if (StringUtils.isNotEmpty(activity.qrCodeEntity.getAliBackInfo().getImgUrl())) {
                    ImageUtils.displayCached((Context) activity.context, (View) activity.ivPhoto, activity.qrCodeEntity.getAliBackInfo().getImgUrl());
                }

                // 显示订单信息
                activity.lastResult = activity.qrCodeEntity.getOutSn();
                // lastResult, set just above from outSn, is the value OrderStatusPollTask passes
                // to pollStatus on each round.
                activity.tvOrderNo.setText("订单号：" + activity.qrCodeEntity.getOutSn());
                activity.tvShopName.setText("商品总额￥" + activity.qrCodeEntity.getTotalPrice());
                activity.tvPhone.setText("单品优惠小计￥" + activity.qrCodeEntity.getGoodsCutPrice());
                activity.tvTime.setText("掌药立减￥" + activity.qrCodeEntity.getCutPrice());
                activity.tvCode.setText("￥" + activity.qrCodeEntity.getFinalPrice());

                // 启动轮询
                if (!TextUtils.isEmpty(activity.lastResult) && !activity.pollThread.isAlive()) {
                    // Polling starts only with a non-empty order number and a thread that is not
                    // already alive, so a repeated success reply does not start it twice while it
                    // runs.
                    activity.pollThread.start();
                }
            } else {
                // A success reply that parses to null only disables back: no images, prices or
                // polling follow.
                activity.layoutBack.setEnabled(false);
            }

            activity.hideTopBar();
        } else {
            activity.hideTopBar();
            ToastUtils.showShort(JsonHelper.getMsg(result));
            activity.showErrorView(new RetryLoadListener(this));
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.hideTopBar();
        activity.showEmptyViewWithListener(new RetryLoadOnFailListener(this));
    }
}
