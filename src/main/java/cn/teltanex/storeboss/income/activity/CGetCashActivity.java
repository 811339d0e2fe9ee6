/*
 * Withdrawal screen. From the indexEntity and type extras it shows the bank name, the last four
 * digits of the account, the bank logo and the withdrawable amount. submitWithdraw then sends the
 * typed amount for that account through GetCashCallback.
 */
package cn.teltanex.storeboss.income.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.entity.CIncomeIndexEntity;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.ImageUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

public class CGetCashActivity extends BaseActivity {

    CIncomeIndexEntity indexEntity;
    EditText amountInput;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cash);

        indexEntity = (CIncomeIndexEntity) this.getIntent().getSerializableExtra("indexEntity");
        type = this.getIntent().getStringExtra("type");
        showBackButton();
        showTitle("提现");

        initViews();
    }

    /**
     * Needs the indexEntity extra and an account of at least four characters: "6222021234" shows
     * as "尾号1234", while a shorter account makes substring throw.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.activity_bind_bank_first_bank_text)).setText(indexEntity.subbranch);
        ((TextView) findViewById(R.id.activity_get_cash_name)).setText("尾号" + indexEntity.account.substring(indexEntity.account.length()-4, indexEntity.account.length()));
        ImageView bankImage = (ImageView) findViewById(R.id.activity_get_cash_image);
        ImageUtils.displayCached(activity, bankImage, indexEntity.bankUrl);

        // Taps on the bank row and the submit button go to listener classes that take this
        // activity; through it they can reach amountInput and submitWithdraw.
        findViewById(R.id.activity_bind_bank_first_bank_layout).setOnClickListener(new GetCashBankInfoClickListener(this));
        ((TextView) findViewById(R.id.activity_get_cash_able)).setText("可提现金额：" + indexEntity.withdrawMoney + "元");
        amountInput = (EditText) findViewById(R.id.activity_get_cash_input);
        ((Button) findViewById(R.id.activity_get_cash_submit)).setOnClickListener(new GetCashAmountClickListener(this));
    }

    final void submitWithdraw() {
        // A type of "2" sends an empty store id; any other type, null included, sends the
        // inherited storeId.
        String needStoreId = "2".equals(type) ? "" : storeId;
        // The amount goes out as the raw text of the input; nothing here checks it against the
        // withdrawable amount.
        String url = ApiUrls.buildSignedUrl(ApiUrls.cPayCheckUrl, userId, amountInput.getText().toString(), indexEntity.account, needStoreId);
        LogUtils.e("=========" + url);
        LoadingDialog.showDefault(activity);
        sendGet(url, new GetCashCallback(this));
    }
}
