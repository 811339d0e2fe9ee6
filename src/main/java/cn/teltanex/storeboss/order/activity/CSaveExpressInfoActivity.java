/*
 * Lets the user record shipping details for one order. onCreate reads the order id from the
 * launching intent, then wires the company row and the save button to listener objects that each
 * receive this activity. submit builds a signed request from orderId, the expressCompany field and
 * the typed tracking number, and sends it with a callback. loadExpressCompanies shows a loading
 * dialog and fetches the company list. This class never writes expressCompany or
 * expressCompanyView, so the company that submit sends is whatever other code stored there before
 * the save.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

/**
 * 快递信息界面
 *
 */
public class CSaveExpressInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_express_info);
        showBackButton();
        showTitle("代购订单管理"); 

        // Read before initViews so the order id is already set before any click can lead to
        // submit. It stays null if the intent has no such extra.
        orderId = getIntent().getStringExtra("orderId");
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        expressCompanyView = (TextView) findViewById(R.id.company_id);
        expressNumberEdit = (EditText) findViewById(R.id.num_id);

        // 选择物流公司
        (findViewById(R.id.top_layout)).setOnClickListener(new SaveExpressClickListener(this));

        // 保存物流信息
        ((Button) findViewById(R.id.save_button)).setOnClickListener(
                new ExpressValidateListener(this));
    }

    /**
     * 提交物流信息
     */
    final void submit() {
        // 保存物流信息
        String request = ApiUrls.buildSignedUrl(ApiUrls.updateShippingInfoUrl, orderId, expressCompany, expressNumberEdit.getText().toString(), getUserId2());
        // The full signed request URL is written to the log at error level.
        LogUtils.e("=========" + request);
        sendGet(request, new SaveExpressCallback(this));
    }

    /**
     * 加载物流公司
     */
    final void loadExpressCompanies() {

        // Nothing in this class dismisses this dialog, so that is left to the list callback.
        LoadingDialog.showDefault(activity);

        // 物流公司列表
        String request = ApiUrls.buildSignedUrl(ApiUrls.shippingListUrl);
        LogUtils.e("=========" + request);
        sendGet(request, new ExpressListCallback(this));
    }

    /**
     * 关闭输入法
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token closes the keyboard for the whole window, whichever field has
        // focus.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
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
        TrackingHelper.pauseTracking(activity);
    }

    private String orderId;
    TextView expressCompanyView;
    EditText expressNumberEdit;
    String expressCompany;

}
