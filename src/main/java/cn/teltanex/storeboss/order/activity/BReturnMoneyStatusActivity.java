/*
 * Shows the result of a payment collection, reusing the offline-pay layout. The title, order_sn
 * and money extras fill the heading, the tip line (order number) and the customer line (amount). A
 * title of exactly "收款成功" selects the success icon with the "新生成购药单"/"返回首页" labels. Any other
 * title, including null, selects the failure icon with the "重新收款"/"取消订单" labels. The two buttons
 * get fixed listeners whichever branch runs.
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
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class BReturnMoneyStatusActivity extends BaseActivity {

    private String title, money;
    String orderSn;
    Context activityContext;

    private TextView tvTitle, tvOrderNo, tvMoney;
    private ImageView ivResult;
    Button btnPrimary, btnSecondary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_pay_offline);
        activityContext = this;

        title = getIntent().getStringExtra("title");
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");

        showTitle(title);

        ivResult = (ImageView) findViewById(R.id.ivstatus);
        tvTitle = (TextView) findViewById(R.id.tvpay);

        // The layout's tip and customer views are reused here for the order number and the amount.
        tvOrderNo = (TextView) findViewById(R.id.tvtip);
        tvMoney = (TextView) findViewById(R.id.tvcustomer);

        btnPrimary = (Button) findViewById(R.id.btnok); // 主
        btnSecondary = (Button) findViewById(R.id.btncancel); // 次

        tvTitle.setText(title);
        // A missing extra appears as "null" in the text, because it is joined into the string.
        tvOrderNo.setText("订单号：" + orderSn);
        tvMoney.setText("收款：￥" + money);

        // isNotEmpty is checked first, so a null title falls through to the failure branch instead
        // of calling equals on null.
        if (StringUtils.isNotEmpty(title) && title.equals("收款成功")) {
            ivResult.setImageResource(R.drawable.b_pay_success);
            btnPrimary.setText("新生成购药单");
            btnSecondary.setText("返回首页");
        } else {
            ivResult.setImageResource(R.drawable.b_pay_failed);
            btnPrimary.setText("重新收款");
            btnSecondary.setText("取消订单");
        }

        // The same two listener classes are attached in both branches, so they must handle both
        // the success and the failure labels.
        btnPrimary.setOnClickListener(new ReturnStatusButtonListener(this));
        btnSecondary.setOnClickListener(new ReturnStatusActionListener(this));

        // The QR area is hidden because this screen has no QR content.
        findViewById(R.id.ivq).setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled. After "收款成功" it returns to MainActivity; otherwise
        // it just finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (StringUtils.isNotEmpty(title) && title.equals("收款成功")) {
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
