/*
 * Shows refund progress for either an order or a voucher. onCreate runs initViews, which wires the
 * list adapter and close button and reads the "from" extra. It then takes the voucher path when
 * that extra is exactly "1" and the order path otherwise. Each path signs its own intent extra
 * into a URL and sends a GET to its own callback. The order path starts with the loading view up,
 * while the voucher path shows the content at once.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.ReturnOrderAdapter;
import cn.teltanex.storeboss.order.entity.ReturnGoodsItem;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsProcessActivity extends BaseActivity {

    private Context context;
    private String orderId;
    private String voucherId;
    private LinearLayout contentLayout;
    private View loadingView;
    private Button actionButton;
    private ListView listView;
    TextView statusText;
    /**
     * initViews hands this same list instance to the adapter, and the field is never reassigned in
     * this class.
     */
    List<ReturnGoodsItem> items = new ArrayList<ReturnGoodsItem>();
    ReturnOrderAdapter adapter;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order);
        context = this;
        initViews();
        // from is only read at the end of initViews, so initViews must run before this check. A
        // missing extra or any value other than "1" selects the order path.
        if (from != null && from.equals("1")) {
            loadVoucherDetail();
        } else {
            loadOrderDetail();
        }
    }

    private void initViews() {
        showBackButton();
        showTitle("退款进度");
        listView = (ListView) findViewById(R.id.lv_order);
        adapter = new ReturnOrderAdapter(context, items);
        listView.setAdapter(adapter);
        actionButton = (Button) findViewById(R.id.btn_op);
        actionButton.setOnClickListener(new CloseActivityClickListener(this));
        loadingView = findViewById(R.id.fl_loading);
        contentLayout = (LinearLayout) findViewById(R.id.ll_root);
        statusText = (TextView) findViewById(R.id.tv_status);
        from = getIntent().getStringExtra("from");
    }

    private void loadOrderDetail() {
        loadingView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        orderId = getIntent().getStringExtra("order_id");
        // The "order_id" extra is the only value signed into the refund status URL.
        String url = ApiUrls.buildSignedUrl(ApiUrls.refundStatusUrl, orderId);
        LogUtils.w("url: " + url);
        sendGet(url, new ReturnGoodsProcessCallBack(this));
    }

    private void loadVoucherDetail() {
        // Unlike loadOrderDetail, this path shows the content layout right away and skips the
        // loading view. The URL is signed with the inherited userId and the "voucher_id" extra.
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        voucherId = getIntent().getStringExtra("voucher_id");
        String url = ApiUrls.buildSignedUrl(ApiUrls.couponRefundScheduleUrl, userId, voucherId);
        LogUtils.w("url: " + url);
        sendGet(url, new ReturnGoodsProcessDetailCallBack(this));
    }

    /** While a request runs only the loading view shows. */
    final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Reverse of showLoading: it hides the loading view and shows the content layout.
     */
    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
