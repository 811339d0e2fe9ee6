/*
 * Collection screen that shows a payment QR code and watches for payment. On create it reads
 * total, token and phone from the intent and requests the code info with a signed URL. That URL
 * also carries two manifest meta-data values and the device model. While resumed, a background
 * thread runs OrderStatusPollTask, which shares the polling flag and lastResult with this
 * activity, and pollStatus sends each payment-info query. Back does not finish the screen; it
 * opens StoreBuyBActivity instead.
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

/**
 * 收款
 */
public class BReceiveMoneyActivity extends BaseActivity {

    private String total;// 总价
    private String token;
    private String phone;

    Context activityContext;

    // ui
    View layoutBack, layoutShare, layoutCancel;
    ImageView ivQrCode;
    ImageView ivPhoto;
    ImageView ivPoster;
    TextView tvSubtitle;
    TextView tvAmount;
    TextView tvOrderNo;
    TextView tvShopName;
    TextView tvPhone;
    TextView tvTime;
    TextView tvStatus;
    TextView tvCode;

    // data
    QrCodeEntity qrCodeEntity;
    /**
     * Replaced with a new Thread on every onResume and set to null in onPause.
     */
    Thread pollThread;
    /**
     * Starts empty; while it is empty, onResume does not start the poll thread.
     */
    String lastResult = "";
    /**
     * Read by the poll task; onPause sets it false to end the loop, and onResume sets it true
     * again.
     */
    boolean polling = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_receive_money);
        activityContext = this;

        total = getIntent().getStringExtra("total");
        token = getIntent().getStringExtra("token");

        showTitle("收款");
        showBackButtonWithListener(new ReceiveMoneyNewOrderListener(this));

        phone = getIntent().getStringExtra("phone");

        bindViews();
    }

    private void bindViews() {
        layoutBack = findViewById(R.id.layoutBack);
        layoutShare = findViewById(R.id.layoutShare);

        tvSubtitle = (TextView) findViewById(R.id.tvSubtitle);
        tvAmount = (TextView) findViewById(R.id.tvAmount);

        tvOrderNo = (TextView) findViewById(R.id.tvOrderNo);
        tvShopName = (TextView) findViewById(R.id.tvShopName);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvCode = (TextView) findViewById(R.id.tvCode);

        ivQrCode = (ImageView) findViewById(R.id.ivQrCode);
        ivPhoto = (ImageView) findViewById(R.id.ivPhoto);

        layoutCancel = findViewById(R.id.layoutCancel);

        ivPoster = (ImageView) findViewById(R.id.ivPoster);

        layoutBack.setOnClickListener(new ShowPaymentPanelListener(this));
        layoutShare.setOnClickListener(new TogglePaymentMethodListener(this));

        layoutCancel.setOnClickListener(new HidePaymentPanelListener(this));

        // 获取链接
        loadQrCode();
    }

    final void loadQrCode() {
        // The argument order is user id, store id, total, token, app-key meta-data, device model,
        // channel meta-data, then phone.
        String url = ApiUrls.buildSignedUrl(ApiUrls.postDrugOrderPhoneUrl, getUserId2(),
                getStoreId2(), total, token, ActivityUtils.getMetaValue(activityContext, "lk_bi_appkey"), Build.MODEL,
                ActivityUtils.getMetaValue(activityContext, "lk_bi_channel"), phone);
        LogUtils.w("===url: " + url);

        // The content view is shown before the request is sent, and QrCodeInfoCallback handles the
        // response.
        showContentView();
        sendGet(url, new QrCodeInfoCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(activityContext);

        polling = true;
        // A new Thread is built each time, so the isAlive test below sees an unstarted thread;
        // only an empty lastResult stops the start.
        pollThread = new Thread(new OrderStatusPollTask(this));
        if (TextUtils.isEmpty(lastResult) || pollThread.isAlive()) {
            return;
        }
        pollThread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(activityContext);

        // onResume always assigns pollThread, so this guards only against a pause without a
        // matching resume.
        if (pollThread == null) {
            return;
        }
        polling = false;
        // Clears the flag and interrupts the thread, which ends the loop whether it is checking
        // the flag or sleeping. Dropping the reference lets the next onResume build a fresh
        // thread.
        pollThread.interrupt();
        pollThread = null;
    }

    public void pollStatus(String orderId) {
        // Each query needs only the order id, and ReceiveMoneyResultCallback handles the answer.
        String url = ApiUrls.buildSignedUrl(ApiUrls.payInfoUrl, orderId);
        LogUtils.w("轮询=======" + url);
        sendGet(url, new ReceiveMoneyResultCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back press, repeats included, sets the clear state to "1" and opens
        // StoreBuyBActivity without finishing this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(activityContext, StoreBuyBActivity.class);
            setBClearState("1");
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
