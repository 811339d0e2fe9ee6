/*
 * Shows one order's details and lets the user act on it according to its status. onCreate reads
 * orderId and userType from the intent, binds the views and sends the first detail request.
 * onResume sends the request again, so the page is fetched anew each time it comes to the
 * foreground. showOrderDetail turns a detail entity into the text fields, the goods list and the
 * status-dependent buttons. sendOrderAction requests a status change, and hasChanged decides on
 * back whether the caller gets RESULT_OK.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.COrderDetaiEntity;
import cn.teltanex.storeboss.order.entity.COrderDetailEntityData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

public class COrderDetailActivity extends BaseActivity {

    // ===========================================================
    // Fields
    // ===========================================================

    private ListView drugListView;
    private TextView totalCountView;
    private TextView totalPriceView;

    private TextView titleView;
    private TextView statusView;
    private TextView orderSnView;

    private TextView receiverView;
    private TextView phoneView;
    private TextView addressView;

    private TextView shippingNameView;
    private TextView shippingCodeView;

    private TextView orderTimeView;

    private TextView shippingTimeView;
    private TextView returnStateView;
    private TextView discountView;
    private TextView payAmountView;

    private View actionLayout;
    private Button actionButton, extraButton;

    private View returnInfoLayout;

    /**
     * Both values come from intent extras and go into every detail URL. userType "1" and "2" pick
     * different titles, buttons and button texts in showOrderDetail.
     */
    String orderId,userType;
    COrderDetailEntityData detailData;

    /**
     * Read only in onKeyDown. When true, back returns RESULT_OK to the caller; otherwise no result
     * is set.
     */
    boolean hasChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_order_detail);
        showBackButtonWithListener(new OrderDetailBackClickListener(this));
        showTitle("代购订单管理");
        orderId = getIntent().getStringExtra("orderId");
        userType= getIntent().getStringExtra("userType");
        // Views are bound before any request is sent, so the fields exist by the time a detail is
        // rendered.
        bindViews();
        loadOrderDetail();
    }

    private void bindViews() {

        titleView = (TextView) findViewById(R.id.tv_title);
        statusView = (TextView) findViewById(R.id.tv_order_status);
        orderSnView = (TextView) findViewById(R.id.tv_order_sn);

        totalCountView = (TextView) findViewById(R.id.tv_total_count);
        orderTimeView = (TextView) findViewById(R.id.tv_order_time);
        shippingTimeView = (TextView) findViewById(R.id.tv_shipping_time);

        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        discountView = (TextView) findViewById(R.id.tv_discount);
        payAmountView = (TextView) findViewById(R.id.tv_pay_amount);

        returnStateView = (TextView) findViewById(R.id.tv_return_state);
        actionButton = (Button) findViewById(R.id.btn_action);
        actionLayout = findViewById(R.id.layout_action);

        receiverView = (TextView) findViewById(R.id.tv_receiver);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        addressView = (TextView) findViewById(R.id.tv_address);

        shippingNameView = (TextView) findViewById(R.id.tv_shipping_name);
        shippingCodeView = (TextView) findViewById(R.id.tv_shipping_code);

        drugListView = (ListView) findViewById(R.id.lv_drug);
        returnInfoLayout = findViewById(R.id.layout_return_info);
        extraButton = (Button) findViewById(R.id.btn_extra);
        // This listener is set once here. Whether the extra button is visible is decided per
        // status in showOrderDetail.
        extraButton.setOnClickListener(new OrderDetailExpressClickListener(this));
    }

    /**
     * Switches to the content view, signs the detail URL with orderId and userType, and sends a
     * GET handled by OrderDetailLoadCallback.
     */
    private void loadOrderDetail() {
        showContentView();

        String mUrl = ApiUrls.buildSignedUrl(ApiUrls.cOrderDetailUrl, orderId, userType);
        LogUtils.e("=========" + mUrl);
        sendGet(mUrl, new OrderDetailLoadCallback(this));
    }

    /**
     * Sends the same signed request as loadOrderDetail, but without showContentView and with
     * OrderDetailRefreshCallback. It is called from onResume, which follows onCreate, so opening
     * the page sends both requests.
     */
    final void reloadOrderDetail() {
        String mUrl = ApiUrls.buildSignedUrl(ApiUrls.cOrderDetailUrl, orderId, userType);
        LogUtils.e("=========" + mUrl);
        sendGet(mUrl, new OrderDetailRefreshCallback(this));
    }

    /**
     * Text is built by string concatenation, so any null field appears on screen as "null".
     */
    void showOrderDetail(final COrderDetaiEntity backInfo) {
        // With userType "1" the title names the operator; any other value, including null, shows
        // the store name.
        if("1".equals(userType)){
            titleView.setText("本单服务者" + backInfo.operatorName);
        }else{
            titleView.setText(backInfo.storeName);
        }
        statusView.setText(backInfo.orderStatus);// 状态码

        orderSnView.setText("订单号：" + backInfo.orderSn);

        orderTimeView.setText("生成时间：" + backInfo.orderTime);
        shippingTimeView.setText("发货时间：" + backInfo.shippingTime);

        totalCountView.setText("共" + backInfo.totalDrugNum + "件商品");
        // Example: totalDrugNum 3 and goodsPrice 58.00 give "共3件商品  总计：￥58.00".
        totalPriceView.setText("共" + backInfo.totalDrugNum + "件商品" + "  总计：" + "￥"
                + backInfo.goodsPrice);
        discountView.setText("-￥" + backInfo.fullCutPrice);
        payAmountView.setText("￥" + backInfo.payAmount);

        receiverView.setText("收货人：" + backInfo.userName);
        phoneView.setText("联系电话：" + backInfo.cellPhone);
        // Hyphens are removed from area_info before the street address is appended. For example,
        // "A-B-C" followed by "D" reads "ABCD".
        addressView.setText("地址：" + backInfo.area_info.replace("-", "") + backInfo.address);

        shippingNameView.setText("快递名称：" + backInfo.shippingName);
        shippingCodeView.setText("快递单号：" + backInfo.shippingCode);

        // When drugList is null the list keeps whatever adapter it already had, such as one set by
        // an earlier refresh.
        if (backInfo.drugList != null) {
            OrderDetailGoodsAdapter adapter = new OrderDetailGoodsAdapter(this,
                    backInfo.drugList);
            drugListView.setAdapter(adapter);
        }

        // The listener is rebuilt on every render, so it acts on the most recently loaded entity.
        actionButton.setOnClickListener(new OrderDetailCancelClickListener(this, backInfo));

        // This is a string switch, so a null orderStatus throws NullPointerException. Codes not
        // listed leave the raw code from above and keep the visibilities they had before.
        switch (backInfo.orderStatus) {
            // Status 20 hides shipping time, return state and return info, and shows the action
            // button labelled for cancelling. The extra button is made visible only for userType
            // "2".
            case "20":
                statusView.setText("待发货");
                statusView.setTextColor(context.getResources().getColor(
                        R.color.app_red));

                shippingTimeView.setVisibility(View.GONE);
                actionLayout.setVisibility(View.VISIBLE);
                returnStateView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("取消订单");

                returnInfoLayout.setVisibility(View.GONE);

                if(userType.equals("2")){
                    extraButton.setVisibility(View.VISIBLE);
                }
                break;
            // Status 40 shows shipping time and return info. The action button reads 退货 for
            // userType "1" and 收到退货 for any other value. The return-state line appears only when
            // returnState is "2".
            case "40":
                statusView.setText("已发货");
                statusView.setTextColor(context.getResources().getColor(
                        R.color.dark_green));

                shippingTimeView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                returnInfoLayout.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                if(userType.equals("1"))
                    actionButton.setText("退货");
                else
                    actionButton.setText("收到退货");

                if ("2".equals(backInfo.returnState)) {
                    returnStateView.setVisibility(View.VISIBLE);
                } else {
                    returnStateView.setVisibility(View.GONE);
                }
                extraButton.setVisibility(View.GONE);
                break;
            // Statuses 50, 60 and 100 all hide the action layout and the extra button. Status 60
            // also hides shipping time and return info, while 50 and 100 show them.
            case "50":
                statusView.setText("已完成");
                statusView.setTextColor(context.getResources().getColor(
                        R.color.app_green));

                shippingTimeView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                returnInfoLayout.setVisibility(View.VISIBLE);
                extraButton.setVisibility(View.GONE);
                break;
            case "60":
                statusView.setText("已取消");
                statusView.setTextColor(context.getResources().getColor(
                        R.color.app_red));

                shippingTimeView.setVisibility(View.GONE);
                actionLayout.setVisibility(View.GONE);
                returnInfoLayout.setVisibility(View.GONE);
                extraButton.setVisibility(View.GONE);
                break;
            case "100":
                statusView.setText("已退货");
                statusView.setTextColor(context.getResources().getColor(
                        R.color.app_red));

                shippingTimeView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.GONE);
                returnInfoLayout.setVisibility(View.VISIBLE);
                extraButton.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Signs the status URL with the given orderId, getUserId2() and operationType. The loading
     * dialog is shown before the GET goes out, and the response is handled by
     * OrderDetailActionCallback.
     */
    void sendOrderAction(String orderId, String operationType) {

        String mUrl = ApiUrls.buildSignedUrl(ApiUrls.cSetOrderStatusUrl,
                orderId, getUserId2(), operationType);
        LogUtils.e("=========" + mUrl);
        LoadingDialog.showDefault(activity);
        sendGet(mUrl, new OrderDetailActionCallback(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed by returning true, so the default handling does not run; finish closes
        // the page after any result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (hasChanged) {
                setResult(RESULT_OK);
            }

            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadOrderDetail();
        TrackingHelper.pauseTracking(activity);
    }

}
