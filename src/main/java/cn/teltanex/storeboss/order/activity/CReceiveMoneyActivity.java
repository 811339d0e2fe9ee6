/*
 * Shows WeChat and Alipay payment QR codes for an order and keeps checking whether it has been
 * paid. onCreate takes a QrCodeEntity from the intent. onResume builds a new polling thread and
 * calls refreshPayInfo, which fills in the amounts, loads the QR images and copies outSn. The
 * thread is started only once outSn is non-empty, and onPause stops it by clearing polling and
 * interrupting it. queryPayResult sends the signed pay-info request for an outSn, and back opens
 * the goods list.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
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
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

public class CReceiveMoneyActivity extends BaseActivity {


    // ===========================================================
    // Fields
    // ===========================================================


    View refreshView;

    TextView aliLabelView;
    TextView wxLabelView;
    private TextView orderSnView;
    private TextView orderTotalView;
    private TextView goodsDiscountView;
    private TextView drugDiscountView;
    TextView aliActualView;
    private TextView finalPriceView;

    ImageView wxQrImage;
    ImageView aliQrImage;

    private View confirmView;

    View shareView;
    private Thread pollThread;
    private ImageView payStatusImage;

    QrCodeEntity qrCodeData;

    /**
     * Stays empty until refreshPayInfo copies it from qrCodeData. Polling starts only when it is
     * non-empty, so a null qrCodeData means no polling.
     */
    String outSn = "";

    /**
     * Set to true on every resume and to false on pause, together with interrupting the thread.
     */
    boolean polling = true;


    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_receive_money);
        qrCodeData = (QrCodeEntity) getIntent().getSerializableExtra("qrCodeEntity");
        showTitle("收款");

        showBackButtonWithListener(new GoToGoodsListListener(this));
        bindViews();
    }

    private void bindViews() {



        confirmView = findViewById(R.id.btn_confirm);
        refreshView = findViewById(R.id.btn_refresh);

        aliLabelView = (TextView) findViewById(R.id.tv_ali_label);
        wxLabelView = (TextView) findViewById(R.id.tv_wx_label);

        orderSnView = (TextView) findViewById(R.id.tv_pay_order_sn);
        orderTotalView = (TextView) findViewById(R.id.tv_order_total);
        goodsDiscountView = (TextView) findViewById(R.id.tv_goods_discount);
        drugDiscountView = (TextView) findViewById(R.id.tv_drug_discount);
        aliActualView = (TextView) findViewById(R.id.tv_ali_actual);
        finalPriceView = (TextView) findViewById(R.id.tv_final_price);

        wxQrImage = (ImageView) findViewById(R.id.iv_wx_qr);
        aliQrImage = (ImageView) findViewById(R.id.iv_ali_qr);

        shareView = findViewById(R.id.layout_share);

        payStatusImage = (ImageView) findViewById(R.id.iv_pay_status);

        confirmView.setOnClickListener(new ShowPayPanelListener(this));
        refreshView.setOnClickListener(new TogglePayMethodListener(this));

        shareView.setOnClickListener(new HidePayPanelListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(context);

        polling = true;
        // A Thread can be started only once, so a fresh one is made on every resume. The thread
        // from the last pause was interrupted and its reference dropped.
        pollThread = new Thread(new PollingRunnable(this));

        // On the first resume outSn is still empty, so this start is skipped and the thread starts
        // at the end of refreshPayInfo instead. On later resumes outSn is already set, so it
        // starts here.
        if (!TextUtils.isEmpty(outSn) && !pollThread.isAlive()) {
            pollThread.start();
        }

        refreshPayInfo();
    }


    private void refreshPayInfo() {
        if (qrCodeData != null) {
            // The branches depend on which QR URLs are present. Only WeChat, only Alipay, or
            // neither each disable confirm and hide the status image. When both are present no
            // branch matches and confirm stays enabled.
            if (!TextUtils.isEmpty(qrCodeData.getWxBackInfo().getImgUrl()) && TextUtils.isEmpty(qrCodeData.getAliBackInfo().getImgUrl())) {
                confirmView.setEnabled(false);
                payStatusImage.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(qrCodeData.getWxBackInfo().getImgUrl()) && !TextUtils.isEmpty(qrCodeData.getAliBackInfo().getImgUrl())) {
                confirmView.setEnabled(false);
                payStatusImage.setVisibility(View.GONE);
                aliLabelView.setText("支付宝支付");
                wxLabelView.setText("微信支付");
                aliActualView.setText("支付宝实际支付");
                wxQrImage.setVisibility(View.GONE);
                aliQrImage.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(qrCodeData.getWxBackInfo().getImgUrl()) && TextUtils.isEmpty(qrCodeData.getAliBackInfo().getImgUrl())) {
                confirmView.setEnabled(false);
                payStatusImage.setVisibility(View.GONE);
            }
            // Each QR image is loaded only when its URL is non-empty, so a missing code keeps
            // whatever the view already shows.
            if (StringUtils.isNotEmpty(qrCodeData.getWxBackInfo().getImgUrl()))
                ImageUtils.displayCached(context, (View) wxQrImage, qrCodeData.getWxBackInfo().getImgUrl());

            if (StringUtils.isNotEmpty(qrCodeData.getAliBackInfo().getImgUrl()))
                ImageUtils.displayCached(context, (View) aliQrImage, qrCodeData.getAliBackInfo().getImgUrl());

            outSn = qrCodeData.getOutSn();
            orderSnView.setText("订单号：" + qrCodeData.getOutSn());
            orderTotalView.setText("商品总额￥" + qrCodeData.getTotalPrice());
            goodsDiscountView.setText("单品优惠小计￥" + qrCodeData.getGoodsCutPrice());
            drugDiscountView.setText("示例促销￥" + qrCodeData.getCutPrice());

            finalPriceView.setText("￥" + qrCodeData.getFinalPrice());

            // When the thread was already started in onResume, isAlive is true and this second
            // start is skipped.
            if (!TextUtils.isEmpty(outSn) && !pollThread.isAlive()) {
                pollThread.start();
            }
        } else {
            // Without QR data, confirm is disabled and outSn stays empty, so no polling starts.
            confirmView.setEnabled(false);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(context);

        // Clearing the flag, interrupting the thread and dropping the reference leaves onResume to
        // create a new thread.
        if (pollThread != null) {
            polling = false;
            pollThread.interrupt();
            pollThread = null;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back opens CGoodsListActivity with clearTopC set to "1" and consumes the key; finish is
        // not called here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent mIntent = new Intent(context, CGoodsListActivity.class);
            mIntent.putExtra("clearTopC", "1");
            startActivity(mIntent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Signs the pay-info URL for the given outSn and sends a GET whose response goes to
     * ReceiveMoneyCallback.
     */
    public void queryPayResult(String outSn) {

        String url = ApiUrls.buildSignedUrl(ApiUrls.payInfoUrl, outSn);
        LogUtils.w("轮询=======" + url);
        sendGet(url, new ReceiveMoneyCallback(this));
    }


}
