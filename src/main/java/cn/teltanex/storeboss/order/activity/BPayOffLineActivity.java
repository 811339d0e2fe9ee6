/*
 * Result screen shown after an order is registered for offline payment. It reads title, phone and
 * orderId from the intent, shows a success icon, the title and the customer phone, and wires the
 * new-order, home and close buttons. A picked image comes back through onActivityResult to
 * PhotoPicker. uploadFile sends a file to the image upload directory, and queryPayStatus submits
 * an uploaded path against orderId.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;

public class BPayOffLineActivity extends BaseActivity {

    private String title, phone, orderId;
    Context activityContext;
    private TextView tvTitle, tvTip, tvCustomer;
    private ImageView ivStatus;
    ImageView ivQrCode;
    View layoutQr;

    Button btnNewOrder, btnBackHome;
    /**
     * Built as a field with this activity, so it exists before onCreate and is ready for
     * onActivityResult.
     */
    PhotoPicker printHelper = new PhotoPicker(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_pay_offline);
        activityContext = this;

        title = getIntent().getStringExtra("title");
        phone = getIntent().getStringExtra("phone");
        orderId = getIntent().getStringExtra("orderId");
        // title is also checked by onKeyDown to choose where the back key leads.
        showTitle(title);

        ivStatus = (ImageView) findViewById(R.id.ivstatus);
        tvTitle = (TextView) findViewById(R.id.tvpay);

        tvTip = (TextView) findViewById(R.id.tvtip);
        tvTip.setVisibility(View.GONE);

        tvCustomer = (TextView) findViewById(R.id.tvcustomer);// 顾客电话
        tvCustomer.setText("顾客：" + phone);

        btnNewOrder = (Button) findViewById(R.id.btnok);// 新生成购药单
        btnBackHome = (Button) findViewById(R.id.btncancel);// 返回首页

        tvTitle.setText(title);
        // The success icon is set whatever the title says.
        ivStatus.setImageResource(R.drawable.b_pay_success);

        btnNewOrder.setText("新生成购药单");
        btnBackHome.setText("返回首页");

        btnNewOrder.setOnClickListener(new BNewOrderListener(this));
        btnBackHome.setOnClickListener(new BHomeListener(this));

        // 二维码
        findViewById(R.id.ivq).setVisibility(View.VISIBLE);
        ivQrCode = (ImageView) findViewById(R.id.qr_code);
        layoutQr = findViewById(R.id.layoutQr);

        ((Button) findViewById(R.id.btnClose)).setOnClickListener(new BCloseListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker decides from the request and result codes whether a file was produced and
        // hands it to the callback.
        printHelper.handleResult(requestCode, resultCode, data, new BImageFileCallback(this));
    }

    void uploadFile(File file) {
        HttpHelper.uploadFile(file, HttpHelper.dirUploadImg, new BSubmitCallback(this));
    }

    /**
     * 提交已上传图片的路径
     */
    void queryPayStatus(final String filePath) {
        // Builds the signed URL from orderId, "1" and the uploaded file path.
        String url = ApiUrls.buildSignedUrl(ApiUrls.uploadTicketUrl, orderId, "1", filePath);
        LogUtils.e("=========" + url);
        sendGet(url, new BUploadCallback(this, filePath));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press, not auto-repeats. After "登记成功" it opens MainActivity
        // before finishing; any other title just finishes. Returning true consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (StringUtils.isNotEmpty(title) && title.equals("登记成功")) {
                Intent intent = new Intent(activityContext, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(activityContext);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(activityContext);
    }
}
