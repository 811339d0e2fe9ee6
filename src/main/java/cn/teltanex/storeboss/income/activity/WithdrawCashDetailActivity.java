/*
 * Withdrawal form that shows the balance passed in as the "money" extra, watches the amount input,
 * and asks the server for the fee and account details. onCreate binds views in initView before
 * loadFeeInfo sends the request, so WithdrawCashDetailCallback, which receives this activity,
 * finds them bound. Typing goes to WithdrawAmountWatcher and the submit button to
 * WithdrawSubmitClickListener, each built with this activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

/**
 * 提现详情
 */
public class WithdrawCashDetailActivity extends BaseActivity {

	View feeRow, bankRow, accountRow, amountRow;
	TextView feeText, availableText, bankText;

	ClearEditText amountInput;// 输入金额

	CheckBox agreeCheckBox, rulesCheckBox;

	Button submitButton;// 确定提现

	String emptyText = "";
	/**
	 * None of these are assigned in this class apart from money; they are package-private, so
	 * same-package collaborators can read and write them.
	 */
	String bankName, account, holder, money, remark;

	Context context;
	
	private TextView amountText;// 提现的金额
	
	MessageDialog tipDialog;
	TextView tipDialogText;
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_cash_2_muti);
		initView();
		loadFeeInfo();
	}

	/**
	 * 绑定控件
	 */
	private void initView() {
		context = this;
		showTitle("提现");
		showBackButton();
		
		// When the extra is missing or empty and isNotEmpty rejects it, the amount label below
		// keeps its layout text.
		money = getIntent().getStringExtra("money");// 可用余额
		availableText = (TextView) findViewById(R.id.withdraw_cash_2_amount);

		feeText = (TextView) findViewById(R.id.withdraw_cash_2_fee_rate);
		amountText = (TextView) findViewById(R.id.withdraw_cash_2_muti_money);// 提现金额

		feeRow = findViewById(R.id.withdraw_cash_2_fee_row);
		bankRow = findViewById(R.id.withdraw_cash_2_bank_row);
		accountRow = findViewById(R.id.withdraw_cash_2_account_row);
		amountRow = findViewById(R.id.withdraw_cash_2_transfer_amount_row);

		amountInput = (ClearEditText) findViewById(R.id.withdraw_cash_2_muti_money_input);

		submitButton = (Button) findViewById(R.id.withdraw_cash_2_submit_button);

		agreeCheckBox = (CheckBox) findViewById(R.id.withdraw_cash_2_agree_checkbox);
		rulesCheckBox = (CheckBox) findViewById(R.id.withdraw_cash_2_rules_checkbox);

		bankText = (TextView) findViewById(R.id.withdraw_cash_2_bank_text);

		amountInput.addTextChangedListener(amountWatcher);
		
		// 弹框提示
		tipDialog = new MessageDialog(context, R.layout.message_dialog);
		tipDialogText = (TextView)tipDialog.findViewById(R.id.message_dialog_text);
		tipDialog.setConfirmListener(new WithdrawCashDetailDismissListener(this));
		tipDialog.setConfirmText("我知道了");
	

		if (StringUtils.isNotEmpty(money)) {
			amountText.setText(money);
		}
		// 提交申请
		submitButton.setOnClickListener(new WithdrawSubmitClickListener(this));
	}

	/**
	 * 加载提现所需信息
	 */
	private void loadFeeInfo() {
		// The loading dialog opens before the request goes out; nothing in this class closes it.
		LoadingDialog.showDefault(context);
		String url = ApiUrls.buildSignedUrl(ApiUrls.chemistPayUrl, userId);
		LogUtils.w("url===:" + url);
		sendGet(url, new WithdrawCashDetailCallback(this));
	}

	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so this
	 * watcher already exists when initView attaches it despite being declared last. It also
	 * receives this activity before any view has been bound.
	 */
	private TextWatcher amountWatcher = new WithdrawAmountWatcher(this);
}
