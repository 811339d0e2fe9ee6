/*
 * Builds a payment-collection screen for one total. onCreate reads the total and token extras,
 * then initViews binds the views and listeners and calls loadQrCode, which sends a signed GET
 * whose reply goes to QrCodeRequestCallBack. Each onResume creates a polling thread around
 * OrderPollingRunnable and starts it only when pollUrl is non-empty. onPause stops that thread, so
 * polling runs only while the screen is in front. pollPayStatus asks for the payment state of one
 * order number through ReceiveMoneyResultCallback, and the back key opens the scan screen instead
 * of closing.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.QrCodeEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ActivityUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

public class ReceiveMoneyActivity extends BaseActivity {

    View copyButton;
    TextView amountText;
    TextView totalText;
    View refreshButton;
    TextView orderNumberText;
    TextView dateText;
    TextView payerText;
    TextView receiverText;
    TextView channelText;
    TextView noteText;
    ImageView logoImage;
    ImageView qrCodeImage;
    ImageView tipImage;
    View cancelButton;

    Thread pollThread;
    /**
     * Starts empty and is never assigned in this class, so onResume starts no thread until
     * something else has put a URL here.
     */
    String pollUrl = "";
    boolean polling = true;

    QrCodeEntity qrCode;
    private String authToken;
    private String totalAmount;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivemoney);
        context = this;
        // Both extras are read before initViews, because initViews ends in loadQrCode, which signs
        // totalAmount and authToken into the request URL.
        totalAmount = getIntent().getStringExtra("total");
        authToken = getIntent().getStringExtra("token");
        showTitle("收款");
        showBackButtonWithListener(new StartScanGoodsClickListener(this));
        initViews();
    }

    private void initViews() {
        copyButton = findViewById(R.id.btn_copy_qrcode);
        refreshButton = findViewById(R.id.btn_refresh_qrcode);
        amountText = (TextView) findViewById(R.id.tv_amount);
        totalText = (TextView) findViewById(R.id.tv_amount_total);
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        dateText = (TextView) findViewById(R.id.tv_datetime);
        payerText = (TextView) findViewById(R.id.tv_payer_name);
        receiverText = (TextView) findViewById(R.id.tv_receiver_name);
        channelText = (TextView) findViewById(R.id.tv_payment_channel);
        noteText = (TextView) findViewById(R.id.tv_note);
        logoImage = (ImageView) findViewById(R.id.iv_platform_logo);
        tipImage = (ImageView) findViewById(R.id.iv_qrcode_tips);
        cancelButton = findViewById(R.id.btn_cancel_payment);
        qrCodeImage = (ImageView) findViewById(R.id.iv_qrcode);
        copyButton.setOnClickListener(new ShowPanelClickListener2(this));
        refreshButton.setOnClickListener(new TogglePaymentClickListener(this));
        cancelButton.setOnClickListener(new HidePanelClickListener(this));
        loadQrCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(context);
        polling = true;
        // A new Thread is made on every resume because a Java Thread cannot be started twice and
        // onPause drops the old one. isAlive() is therefore false here, so only pollUrl decides
        // whether polling starts.
        pollThread = new Thread(new OrderPollingRunnable(this));
        if (!TextUtils.isEmpty(pollUrl) && !pollThread.isAlive()) {
            pollThread.start();
        }
    }

    final void loadQrCode() {
        String url = ApiUrls.buildSignedUrl(ApiUrls.postDrugOrderUrl,
                getUserId2(), getStoreId2(),
                totalAmount, authToken,
                ActivityUtils.getMetaValue(context, "lk_bi_appkey"),
                Build.MODEL,
                ActivityUtils.getMetaValue(context, "lk_bi_channel"));
        // the url carries the auth token, so it is not logged
        LogUtils.w("===url requested");
        showContentView();
        sendGet(url, new QrCodeRequestCallBack(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(context);
        if (pollThread != null) {
            // The flag is cleared before the interrupt, and the reference is nulled so the next
            // onResume builds a fresh thread.
            polling = false;
            pollThread.interrupt();
            pollThread = null;
        }
    }

    public void pollPayStatus(final String orderSn) {
        String url = ApiUrls.buildSignedUrl(ApiUrls.payInfoUrl, orderSn);
        LogUtils.w("轮询=======" + url);
        sendGet(
                url, new ReceiveMoneyResultCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the default handling does not finish the
            // activity. Instead the scan screen opens with isClear set to "1". Every other key
            // goes to the superclass.
            case KeyEvent.KEYCODE_BACK: {
                Intent intent = new Intent(context, ScanGoodsActivity.class);
                intent.putExtra("isClear", "1");
                startActivity(intent);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
