/*
 * Shows the cart as a confirm-order screen and lets the user edit it. onCreate builds the views
 * and then requests the cart list. The stored "pref_user_isbusiness" flag decides the layout: "0"
 * attaches the business footer, shows the business section and disables the checkout view; any
 * other value attaches the normal price footer. showOrderData fills the list and prices, and if
 * the server reports a different flag it swaps the footer and rebuilds the adapter. Row edits
 * arrive from the adapter through ConfirmOrderAction, and each one sends a signed GET whose
 * callback gets the row position.
 */
package cn.teltanex.storeboss.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.ConfirmOrderAction;
import cn.teltanex.storeboss.order.adapter.ConfirmOrderAdapter;
import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.order.entity.ConfirmOrderData;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the adapter's ConfirmOrderAction, so quantity edits, removals and price edits on
 * a row call back into onConfirm, onRemove and onSubmit.
 */
public class BConfirmOrderActivity extends BaseActivity implements ConfirmOrderAction {

    EditText etFirstInput;
    EditText etSecondInput;
    TextView tvSendCode;
    private Button btnSubmit;
    private LinearLayout layoutBusinessInfo;
    private TextView tvBusinessHint;
    private Button btnConfirm;
    private TextView tvCheckout;//收款

    private RelativeLayout layoutOrderNumber;
    private TextView tvOrderNumber; // 订单号
    /**
     * Filled from the "number" intent extra; when empty, the order-number row is hidden.
     */
    private String orderNumber = "";

    String phoneNumber;
    String verifyCode = "";
    /**
     * Created in initViews with a 60 s total and 1 s tick.
     */
    VerifyCodeTimer codeTimer;

    LinearLayout layoutInfo;
    RelativeLayout layoutBusinessSection;

    private ListView listView;
    private View footerNormalView, footerBusinessView;// 底部布局
    private TextView tvGoodsCount, tvTotalPrice, tvFinalPrice;// 底部商品数量价格
    private TextView tvItemCount;// business
    private View layoutCutPrice; // 优惠
    private TextView tvGoodsCutPrice, tvCutPrice;
    ConfirmOrderAdapter cartAdapter;
    /**
     * The same list instance is handed to every adapter built here, so addAll plus
     * notifyDataSetChanged is enough to refresh the rows; buildCartIds and the row callbacks also
     * index into it.
     */
    List<CartList> cartList = new ArrayList<CartList>();

    /**
     * "0" selects business mode; any other value, including one the server later sends, selects
     * normal mode.
     */
    String businessFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_confirm_order);
        initViews();

        // Runs after initViews so the list, footers and adapter already exist when the response
        // arrives.
        loadOrderData();// 初始化订单数据
    }

    private void initViews() {
        showBackButton();
        showTitle("确认订单");

        businessFlag = PrefsHelper.getString("pref_user_isbusiness");

        listView = (ListView) findViewById(R.id.list);

        // normal foot view
        footerNormalView = LayoutInflater.from(context).inflate(
                R.layout.b_confirm_order_list_footer, null);
        ((RelativeLayout) footerNormalView.findViewById(R.id.rlNormal)).setVisibility(View.VISIBLE);
        ((TextView) footerNormalView.findViewById(R.id.tvBottom)).setVisibility(View.GONE);
        // The normal footer's final-price text sits in the view with id tvBusinessHint;
        // showOrderData writes the final price here.
        tvFinalPrice = (TextView) footerNormalView.findViewById(R.id.tvBusinessHint);
        tvGoodsCount = (TextView) footerNormalView.findViewById(R.id.tvTotal);
        tvTotalPrice = (TextView) footerNormalView.findViewById(R.id.tvTotalPrice);
        tvGoodsCutPrice = (TextView) footerNormalView.findViewById(R.id.tvCutPrice);
        tvCutPrice = (TextView) footerNormalView.findViewById(R.id.tvPrice);
        layoutCutPrice = footerNormalView.findViewById(R.id.linear_cut);

        // business foot view
        footerBusinessView = LayoutInflater
                .from(context)
                .inflate(
                        cn.teltanex.storeboss.R.layout.b_business_confirm_order_list_footer, null);
        tvItemCount = (TextView) footerBusinessView.findViewById(cn.teltanex.storeboss.R.id.tvCount);
        // Only one footer is attached at a time; showOrderData relies on this pairing to remove
        // the right one when the flag changes.
        if ("0".equals(businessFlag)) {
            listView.addFooterView(footerBusinessView);
        } else {
            listView.addFooterView(footerNormalView);
        }

        cartAdapter = new ConfirmOrderAdapter(context, cartList);
        cartAdapter.setAction(this);
        listView.setAdapter(cartAdapter);

        // order number
        orderNumber = getIntent().getStringExtra("number");
        layoutOrderNumber = (RelativeLayout) findViewById(R.id.rlNumber);
        tvOrderNumber = (TextView) findViewById(R.id.tvNumber);
        // Empty or missing order number hides the whole row and clears its text.
        if (StringUtils.isEmptyString(orderNumber)) {
            layoutOrderNumber.setVisibility(View.GONE);
            tvOrderNumber.setText("");
        } else {
            layoutOrderNumber.setVisibility(View.VISIBLE);
            tvOrderNumber.setText(orderNumber);
        }

        // customer information
        layoutInfo = (LinearLayout) findViewById(R.id.linear1);
        layoutInfo.setVisibility(View.VISIBLE);
        layoutBusinessSection = (RelativeLayout) findViewById(R.id.layoutBusiness);
        layoutBusinessSection.setVisibility(View.GONE);

        etFirstInput = (EditText) findViewById(R.id.etphone);
        etSecondInput = (EditText) findViewById(R.id.etcode);
        tvSendCode = (TextView) findViewById(R.id.tvgetcode);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        layoutBusinessInfo = (LinearLayout) findViewById(R.id.linearbusiness);
        TextView tvBottom = (TextView) findViewById(R.id.tvBottom);
        // This is the activity layout's tvBottom, not the footer's (that one is hidden above);
        // showOrderData toggles it on a mode switch.
        tvBusinessHint = tvBottom;

        tvCheckout = (TextView) findViewById(R.id.btnBusiness); // 收款
        btnConfirm = (Button) findViewById(R.id.btn);

        // 60 000 ms total with 1 000 ms ticks gives 60 countdown steps.
        codeTimer = new VerifyCodeTimer(this, 60 * 1000, 1000);
        tvSendCode.setOnClickListener(new SendVerifyCodeListener(this));
        btnSubmit.setOnClickListener(new ConfirmOrderSendCodeListener(this));
        btnConfirm.setOnClickListener(new ConfirmOrderClickListener(this));

        // Business mode removes the checkout listener, disables the view and greys it; normal mode
        // enables it with the blue background. showOrderData repeats the same two branches after a
        // mode switch.
        if ("0".equals(businessFlag)) {
            tvBottom.setVisibility(View.VISIBLE);
            layoutBusinessInfo.setVisibility(View.VISIBLE);
            tvCheckout.setOnClickListener(null);
            tvCheckout.setEnabled(false);
            tvCheckout.setBackgroundResource(cn.teltanex.storeboss.R.drawable.b_background_small_gray);
        } else {
            tvBottom.setVisibility(View.GONE);
            layoutBusinessInfo.setVisibility(View.GONE);
            tvCheckout.setClickable(true);
            tvCheckout.setEnabled(true);
            tvCheckout.setBackgroundResource(cn.teltanex.storeboss.R.drawable.b_blue_add_btn);
        }
    }

    /**
     * 首次初始化订单数据
     */
    final void loadOrderData() {
        // Same request as refreshOrderData, but it shows the content view instead of the loading
        // dialog and uses the initial-load callback.
        showContentView();
        String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(), "1");
        LogUtils.w("确认订单==========" + url);
        sendGet(url, new BConfirmOrderLoadCallback(this));
    }

    /**
     * 刷新购物车
     */
    final void refreshOrderData() {
        LoadingDialog.showDefault(context);
        String url = ApiUrls.buildSignedUrl(ApiUrls.cartListUrl, getUserId2(), "1");
        LogUtils.w("url刷新确认订单============" + url);
        sendGet(url, new ConfirmOrderCallback(this));
    }

    /**
     * Applies a cart response. A non-empty isBussiness is saved to prefs first, then compared with
     * the flag currently in use to detect a mode switch.
     */
    void showOrderData(ConfirmOrderData data) {
        if (!StringUtils.isEmptyString(data.isBussiness)) {
            PrefsHelper.putString("pref_user_isbusiness", data.isBussiness);
            // businessFlag still holds the old mode here, so the footer removed below matches the
            // one attached earlier.
            if (!businessFlag.equals(data.isBussiness.toString())) { // 切换了状态
                // The footer removed is the one attached for the old flag: the business footer
                // when it was "0", otherwise the normal footer.
                if (!"0".equals(businessFlag)) {
                    listView.removeFooterView(footerNormalView);
                } else {
                    listView.removeFooterView(footerBusinessView);
                }

                setBClearState("1");

                // 更新adapter及UI
                businessFlag = data.isBussiness;

                // refresh adapter
                cartAdapter = new ConfirmOrderAdapter(context, cartList);
                cartAdapter.setAction(this);
                listView.setAdapter(cartAdapter);

                if ("0".equals(businessFlag)) {
                    listView.addFooterView(footerBusinessView);

                    tvBusinessHint.setVisibility(View.VISIBLE);
                    layoutBusinessInfo.setVisibility(View.VISIBLE);
                    tvCheckout.setOnClickListener(null);
                    tvCheckout.setEnabled(false);
                    tvCheckout
                            .setBackgroundResource(cn.teltanex.storeboss.R.drawable.b_background_small_gray);
                } else {
                    listView.addFooterView(footerNormalView);

                    tvBusinessHint.setVisibility(View.GONE);
                    layoutBusinessInfo.setVisibility(View.GONE);
                    tvCheckout.setClickable(true);
                    tvCheckout.setEnabled(true);
                    tvCheckout
                            .setBackgroundResource(cn.teltanex.storeboss.R.drawable.b_blue_add_btn);
                }
            }
        }

        // Items are appended; nothing in this method clears cartList first. An empty response
        // skips the redraw.
        if (data.cartList.size() > 0) {
            cartList.addAll(data.cartList);
            cartAdapter.notifyDataSetChanged();
        }

        // price
        tvGoodsCount.setText("共" + data.num + "件商品 合计：");
        tvGoodsCutPrice.setText("-￥" + data.goodsCutPrice);
        tvTotalPrice.setText("￥" + data.totalPrice);
        tvFinalPrice.setText("￥" + data.finalPrice);

        // The discount row is always made visible, whatever the cut price is.
        layoutCutPrice.setVisibility(View.VISIBLE);
        tvCutPrice.setText("-￥" + data.cutPrice);

        // business checkout
        tvCheckout.setOnClickListener(new ReceiveMoneyClickListener2(this, data));
        tvItemCount.setText(data.num);
    }

    /**
     * 拼接购物车商品id与数量
     */
    final String buildCartIds() {
        StringBuffer buffer = new StringBuffer();
        for (CartList entity : cartList) {
            buffer.append(entity.goodsId).append("_").append(entity.drugNum).append("_");
        }
        return StringUtils.md5(buffer.toString().substring(0, buffer.toString().length() - 1));
    }

    @Override
    public void onConfirm(final int position, final String editDrugNum) {
        // When offline, the request is not sent and the rows are redrawn from cartList.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShort("网络不好，请重试");
            cartAdapter.notifyDataSetChanged();
            return;
        }

        // position indexes cartList directly, so the list must not change between the adapter call
        // and this line.
        String cartId = cartList.get(position).cartId;
        String url = ApiUrls.buildSignedUrl(ApiUrls.editCartUrl, cartId, getUserId2(),
                UserPrefs.getStoreId(), editDrugNum, "1");
        LogUtils.w("修改数量" + url);

        LoadingDialog.showDefault(context);
        // The callback gets the position and the new quantity, so it can apply the change to that
        // row when the server answers.
        sendGet(url, new BConfirmOrderDrugNumCallback(this, position, editDrugNum));
    }

    @Override
    public void onRemove(int position) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showShort("网络不好，请重试");
            cartAdapter.notifyDataSetChanged();
            return;
        }

        // Nothing is deleted here; the confirm listener receives the position and performs the
        // removal.
        MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage("确定删除该商品");
        dialog.setConfirmListener(new DeleteCartDialogListener(this, position));
        dialog.show();
    }

    @Override
    public void onSubmit(final int position, final String price) {
        // An empty price is rejected the same way as no network, with the same network toast.
        if (!NetworkUtils.isNetworkAvailable(context) || "".equals(price)) {
            ToastUtils.showShort("网络不好，请重试");
            cartAdapter.notifyDataSetChanged();
            return;
        }

        String cartId = cartList.get(position).cartId;
        String url = ApiUrls.buildSignedUrl(ApiUrls.editPriceCartUrl, cartId, getUserId2(),
                getStoreId2(), price);
        LogUtils.w("修改商品价格==============" + url);
        LoadingDialog.showDefault(context);
        // The callback carries the position and the new price for updating the row on success.
        sendGet(url, new CutPriceCallback(this, position, price));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(context);
    }

}
