/*
 * Reads the title, order number, order id and amount from the intent. It shows a success or a
 * failure layout depending on whether the title equals "收款成功". Success offers continuing to order
 * or returning home. Any other title, including a missing one, shows the failure image with retry
 * and cancel buttons and hides the address button. Listeners are attached in both cases, and back
 * opens the goods list only after success.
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
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

/**
 * 收款后的订单状态界面
 */
public class CReturnOrderStatusActivity extends BaseActivity {

    // ===========================================================
    // Fields
    // ===========================================================

    private TextView titleView;
    private TextView orderSnView;
    private TextView moneyView;
    private ImageView statusImage;

    Button primaryButton, secondaryButton;
    private Button extraButton;

    String orderSn;
    private String money;
    private String title;
    Context activityContext;
    String orderId;

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_return_status);
        // Keeps this activity as a Context for the later Intent and tracking calls.
        activityContext = this;
        title = getIntent().getStringExtra("title");
        orderSn = getIntent().getStringExtra("order_sn");
        orderId = getIntent().getStringExtra("orderId");

        money = getIntent().getStringExtra("money");

        showTitle(title);
        statusImage = (ImageView) findViewById(R.id.iv_status);
        titleView = (TextView) findViewById(R.id.tv_status_title);
        orderSnView = (TextView) findViewById(R.id.tv_status_order_sn);
        moneyView = (TextView) findViewById(R.id.tv_amount);
        primaryButton = (Button) findViewById(R.id.btn_1);
        secondaryButton = (Button) findViewById(R.id.btn_2);
        extraButton = (Button) findViewById(R.id.btn_edit_address);

        titleView.setText(title);
        orderSnView.setText("订单号：" + orderSn);
        // A missing extra is concatenated as "null", giving "收款：￥null".
        moneyView.setText("收款：￥" + money);
        // The emptiness check keeps a null title away from equals. A null title or any other text
        // falls through to the failure branch.
        if (StringUtils.isNotEmpty(title) && title.equals("收款成功")) {
            statusImage.setImageResource(R.drawable.bg_round_confirm);
            primaryButton.setText("继续下单");
            secondaryButton.setText("返回首页");
        } else {
            extraButton.setVisibility(View.GONE);
            primaryButton.setVisibility(View.VISIBLE);
            statusImage.setImageResource(R.drawable.pic_failure);

            primaryButton.setText("重新收款");
            secondaryButton.setText("取消订单");
        }
        // These listeners are attached whatever the branch. On success the address button keeps
        // the visibility set in the layout.
        extraButton.setOnClickListener(new EditAddressClickListener(this));
        primaryButton.setOnClickListener(new ReturnStatusButtonListener2(this));
        secondaryButton.setOnClickListener(new CancelOrderClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled (repeat count 0), so holding the key does not fire
        // again. After success the goods list is opened before finishing; otherwise the page just
        // closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            if (StringUtils.isNotEmpty(title) && title.equals("收款成功")) {
                startActivity(new Intent(activityContext, CGoodsListActivity.class));
                finish();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. The fields and views filled
        // in onCreate keep their earlier values.
        setIntent(intent);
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
