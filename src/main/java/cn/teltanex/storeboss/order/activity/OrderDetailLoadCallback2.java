/*
 * Fills DDGOrderDetailActivity's views from the order-detail response. A success result that
 * parses to data installs a new drug-list adapter, writes times, refund label, order number,
 * status, handler avatar and name, counts and prices, and picks a payment label. It then wires
 * infoLayout to one of two refund listeners. A null parse changes nothing past hiding the top bar,
 * and error results or transport failures show a view whose retry listener holds this callback.
 */
package cn.teltanex.storeboss.order.activity;

import android.text.TextUtils;

import cn.teltanex.storeboss.order.adapter.OrderDetailDrugListNewAdapter;
import cn.teltanex.storeboss.order.entity.OrderDetailData;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.JsonHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

class OrderDetailLoadCallback2 extends RequestCallBack<String> {
    final DDGOrderDetailActivity activity;

    OrderDetailLoadCallback2(DDGOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        this.activity.hideTopBar();
        if(JsonHelper.isSuccess(result)) {
            OrderDetailData data = JsonHelper.fromJson(result, OrderDetailData.class);
            if(data != null) {
                this.activity.drugAdapter = new OrderDetailDrugListNewAdapter(this.activity.context, data.getOrderInfo().getDrugList());
                this.activity.drugListView.setAdapter(this.activity.drugAdapter);
                if(StringUtils.isNotEmpty(data.getOrderInfo().getOrderTime())) {
                    // orderTime must be a numeric string, since Long.parseLong throws
                    // NumberFormatException otherwise. The view named orderIdText receives the
                    // order-time label.
                    this.activity.orderIdText.setText("下单时间：" + DateUtils.formatDateTime(Long.parseLong(data.getOrderInfo().getOrderTime())));
                } else {
                    this.activity.orderIdText.setText("下单时间：");
                }

                if(StringUtils.isNotEmpty(data.getOrderInfo().getFinishedTime())) {
                    this.activity.orderTimeText.setText("完成时间：" + DateUtils.formatDateTime(Long.parseLong(data.getOrderInfo().getFinishedTime())));
                    // 0 is View.VISIBLE and 8 is View.GONE, so the finish-time row appears only
                    // when a finish time exists.
                    this.activity.orderTimeText.setVisibility(0);
                } else {
                    this.activity.orderTimeText.setText("完成时间：");
                    this.activity.orderTimeText.setVisibility(8);
                }

                this.activity.refundText.setText(data.getOrderInfo().getComplainInfo());
                // This reads back the text just set, so only an exact "退货退款" (return and refund)
                // label gets flag 8, Paint.UNDERLINE_TEXT_FLAG, plus anti-aliasing; setFlags(0)
                // clears both flags.
                if(this.activity.refundText.getText().toString().equals("退货退款")) {
                    this.activity.refundText.getPaint().setFlags(8);
                    this.activity.refundText.getPaint().setAntiAlias(true);
                } else {
                    this.activity.refundText.getPaint().setFlags(0);
                }

                this.activity.orderStatusText.setText("订单号：" + data.getOrderInfo().getOrderSn());
                // setStatusText writes the status label first. The check below then overrides it
                // with "退款中" (refunding) when orderStatus is "80" and orderType is "2", so these
                // two steps must stay in this order.
                this.activity.setStatusText(this.activity.payTypeText, data.getOrderInfo().getOrderStatus());
                if("80".equals(data.getOrderInfo().getOrderStatus()) && "2".equals(data.getOrderInfo().orderType)) {
                    this.activity.payTypeText.setText("退款中");
                }

                if(!TextUtils.isEmpty(data.getOrderInfo().getHandleAvatar())) {
                    ImageUtils.displayDefault(this.activity.context, this.activity.avatarImage, data.getOrderInfo().getHandleAvatar());
                }

                this.activity.totalText.setText(data.getOrderInfo().getHandleName());
                // Example: getGoodsNum 3 gives "共3件商品    总计：" (3 items, total). The prices below
                // are shown as sent, with a "￥" prefix, and the two deduction fields get "-￥".
                this.activity.freightText.setText("共" + data.getOrderInfo().getGoodsNum() + "件商品    总计：");
                this.activity.payMoneyText.setText("￥" + data.getOrderInfo().getGoodsPrice());
                this.activity.createTimeText.setText("-￥" + data.getOrderInfo().getGoodsSalePrice());
                this.activity.addressText.setText("-￥" + data.getOrderInfo().fullCutPrice);
                this.activity.remarkText.setText("￥" + data.getOrderInfo().getTotalPrice());
                // payStatus "2" selects one payment label and any other value selects the other.
                if(data.getOrderInfo().payStatus.equals("2")) {
                    this.activity.discountText.setText("支付宝支付");
                } else {
                    this.activity.discountText.setText("微信支付");
                }

                // Only isRefund "0" gets RefundInfoClickListener with the data; every other value,
                // null included, gets RefundConfirmClickListener.
                if("0".equals(data.refund.isRefund)) {
                    this.activity.infoLayout.setOnClickListener(new RefundInfoClickListener(this, data));
                } else {
                    this.activity.infoLayout.setOnClickListener(new RefundConfirmClickListener(this));
                }
            }
        } else {
            LogUtils.e("订单详情数据读取错误");
            this.activity.showErrorView(new RetryClickListener(this));
        }

    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e("订单详情数据网络错误");
        this.activity.showEmptyViewWithListener(new ReloadClickListener(this));
    }
}
