/*
 * Shows the outcome of a payment from intent extras. The title picks a success or failure icon and
 * the button labels, and the order number and amount are displayed. Two optional extras, each
 * equal to "1", reveal a red-packet input panel and an extra button. submitRefund sends the typed
 * text with user, city and store behind a loading dialog. fetchStatus extends a given URL with the
 * user id and sends it to CreditUrlCallBack. The back key finishes the screen, and after a success
 * it first opens the main screen.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

public class ReturnMoneyStatusActivity extends BaseActivity {

    Context context;
    private String money;
    private String title;
    String orderSn;
    private ImageView statusImage;
    Button secondaryButton;
    Button primaryButton;
    private TextView titleText;
    private TextView orderNoText;
    private TextView moneyText;
    private String hongbaoShow = "";
    private String cjShow = "";
    String cjUrl = "";
    EditText inputEdit;
    boolean submitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returnstatus);
        context = this;
        title = getIntent().getStringExtra("title");
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        hongbaoShow = getIntent().getStringExtra("isHongbaoShow");
        cjShow = getIntent().getStringExtra("isCjShow");
        cjUrl = getIntent().getStringExtra("cjUrl");

        showTitle(title);
        statusImage = (ImageView) findViewById(R.id.iv_status_icon);
        titleText = (TextView) findViewById(R.id.tv_tip1);
        orderNoText = (TextView) findViewById(R.id.tv_tip2);
        moneyText = (TextView) findViewById(R.id.tv_tip3);
        primaryButton = (Button) findViewById(R.id.btn_finish);
        secondaryButton = (Button) findViewById(R.id.btn_reorder);
        titleText.setText(title);
        orderNoText.setText("订单号：" + orderSn);
        moneyText.setText("收款：￥" + money);

        // Only the exact value "1" reveals each element; any other value leaves it as the layout
        // defines it.
        if (!StringUtils.isEmptyString(hongbaoShow) && hongbaoShow.equals("1")) showInputPanel();
        if (!StringUtils.isEmptyString(cjShow) && cjShow.equals("1")) showCjButton();

        // Success is decided by the title text alone. "收款成功" gives ic_success with "继续下单" and
        // "返回首页". Any other title, an empty one included, gives ic_fail with "重新收款" and "取消订单".
        // The same two listeners are attached in both cases.
        if (StringUtils.isNotEmpty(title) && title.equals("收款成功")) {
            statusImage.setImageResource(R.drawable.ic_success);
            primaryButton.setText("继续下单");
            secondaryButton.setText("返回首页");
        } else {
            statusImage.setImageResource(R.drawable.ic_fail);
            primaryButton.setText("重新收款");
            secondaryButton.setText("取消订单");
        }
        primaryButton.setOnClickListener(new ReturnMoneyFinishClickListener(this));
        secondaryButton.setOnClickListener(new ReturnMoneyActionClickListener(this));
    }

    private void showInputPanel() {
        View inputPanel = findViewById(R.id.rl_input_panel);
        // inputEdit is assigned only here, so submitRefund needs this panel to have been shown
        // first.
        inputEdit = (EditText) findViewById(R.id.et_input_hongbao);
        inputPanel.setVisibility(View.VISIBLE);
        Button sendButton = (Button) findViewById(R.id.btn_send_hongbao);
        sendButton.setOnClickListener(new SendRedPacketClickListener(this));
    }

    final void submitRefund() {
        // The signed URL carries, in order, the typed text, the inherited userId, the store city
        // read from preferences, and storeId.
        String url = ApiUrls.buildSignedUrl(ApiUrls.sendHongbaoUrl,
                inputEdit.getText().toString(), userId, PrefsHelper.getString("pref_user_storecity"), storeId);
        LogUtils.w("===url: " + url);
        LoadingDialog.showDefault(activity);
        sendGet(url, new SendRedPacketCallBack(this));
    }

    private void showCjButton() {
        Button cjButton = (Button) findViewById(R.id.btn_show_cj);
        cjButton.setVisibility(View.VISIBLE);
        cjButton.setOnClickListener(new ShowViewClickListener(this));
    }

    void fetchStatus(final String baseUrl) {
        // The suffix starts with "&", so baseUrl must already hold a query string. For example,
        // "path?a=1" becomes "path?a=1&uuid=<user id>&spare=&type=2" before signing.
        final String url = ApiUrls.buildSignedUrl(
                baseUrl + "&uuid=" + getUserId2() + "&spare=&type=2");
        LogUtils.e("url:" + url);
        // This request goes through HttpHelper's xUtils client rather than sendGet.
        HttpHelper.getHttpUtils().send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET,
                url, new CreditUrlCallBack(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back event is handled. Repeats from a held key have a repeat
                // count above zero and fall through to the superclass.
                if (event.getRepeatCount() == 0) {
                    if(StringUtils.isNotEmpty(title)){
                        // After a success the main screen is started before finishing. In every
                        // other case, a null or empty title included, the screen just finishes.
                        if (title.equals("收款成功")) {
                            startActivity(new Intent(context, MainActivity.class));
                            finish();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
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
