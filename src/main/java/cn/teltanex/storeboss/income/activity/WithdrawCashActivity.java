/*
 * Shows the shop owner's withdrawable balance and bound bank card, Alipay and ID card, and opens
 * the screens that bind each one, the withdrawal record list and the withdrawal form. bindViews
 * routes each clickable row, the button and the record link to this activity's onClick.
 * loadWithdrawInfo then sends one signed GET whose WithdrawCashInfoCallback receives this
 * activity; the package-private fields are the ones same-package classes can write. The binding
 * screens and the form are started for a result, and any of them returning 1000 triggers a fresh
 * load.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

/**
 * 提现页面
 */
public class WithdrawCashActivity extends BaseActivity implements View.OnClickListener {
    private View idCardRow, bankCardRow, alipayRow, explainRow;
	// 可提现余额、银行卡、支付宝、身份证、状态
	TextView balanceText,bankCardText, alipayText, idCardText, statusText,bankNumText;
	// 提现按钮
	Button withdrawButton;
	private TextView recordLink;
	private Context context;
	/**
	 * Not assigned in this class, so it stays null until other code sets it; it is forwarded
	 * unchanged to the ID card screen as "id_url".
	 */
	String idCardUrl;
	/**
	 * A single dialog serves both binding warnings; onClick swaps tipDialogText before each show,
	 * so the text always matches the latest check.
	 */
	private MessageDialog tipDialog;
	private TextView tipDialogText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_cash_1);
		initialize();
	}

	private void initialize() {
		bindViews();
		loadWithdrawInfo();
	}
	
	/**
	 * 绑定控件
	 */
	private void bindViews() {
		context = this;
		showTitle("提现");
		showBackButton();
		recordLink = (TextView)findViewById(R.id.button_right);// 记录
		recordLink.setText("记录");
		recordLink.setVisibility(View.VISIBLE);

		// 店主的账务信息：
		balanceText = (TextView)findViewById(R.id.withdraw_cash_1_money);// 可提现金额
		bankNumText = (TextView)findViewById(R.id.withdraw_cash_1_bank_num);
		bankCardText = (TextView)findViewById(R.id.withdraw_cash_1_bank_card);// 银行卡
		alipayText = (TextView)findViewById(R.id.withdraw_cash_1_alipay);// 支付宝
		idCardText = (TextView)findViewById(R.id.withdraw_cash_1_id_card);// 身份证
		statusText = (TextView)findViewById(R.id.withdraw_cash_1_message);
		
		bankCardRow = findViewById(R.id.withdraw_cash_1_bank_card_row);// 银行卡
		alipayRow = findViewById(R.id.withdraw_cash_1_alipay_row);// 支付宝
		idCardRow = findViewById(R.id.withdraw_cash_1_id_card_row);// 身份证
		explainRow = findViewById(R.id.withdraw_cash_1_status_row);// 提现说明
		
		withdrawButton = (Button) findViewById(R.id.withdraw_cash_1_button);// (马上提现)
		
		// 弹框提示
		tipDialog = new MessageDialog(context, R.layout.message_dialog);
		tipDialogText = (TextView)tipDialog.findViewById(R.id.message_dialog_text);
		tipDialog.setConfirmListener(new WithdrawCashAlertDismissListener(this));
		tipDialog.setConfirmText("我知道了");
	
		bankCardRow.setOnClickListener(this);// 绑定银行卡
		alipayRow.setOnClickListener(this);// 绑定支付宝
		idCardRow.setOnClickListener(this);// 绑定身份证
		explainRow.setOnClickListener(this);// 提现说明
		withdrawButton.setOnClickListener(this);// 马上提现
		recordLink.setOnClickListener(this);// 记录

	}

	/**
	 * 加载提现信息
	 */
	final void loadWithdrawInfo() {
		showContentView();
		// The signed URL carries only the user id; showContentView runs first, before the response
		// arrives.
		sendGet(ApiUrls.buildSignedUrl(ApiUrls.chemistWithdrawUrl, userId), new WithdrawCashInfoCallback(this));
	}

	@Override
	public void onClick(View v) {
		String bankNum = "";
		switch (v.getId()) {
		case R.id.button_right:  //提现记录
			startActivity(new Intent(this,WithdrawCashRecordActivity.class));
			break;
		case R.id.withdraw_cash_1_bank_card_row: // 银行卡 
			// The bank card row's label, not bankNumText, is what is sent as "bank_num", so a
			// label such as "未绑定" is passed through as is.
			bankNum = bankCardText.getText().toString();
			Intent intent1 = new Intent(this, BoundBankCardActivity.class);
			intent1.putExtra("bank_num", bankNum);
			startActivityForResult(intent1, 100);
			break;
		case R.id.withdraw_cash_1_alipay_row: // 支付宝 
			Intent intent2 = new Intent(this, BoundAlipayActivity.class);
			intent2.putExtra("alipay_num",alipayText.getText().toString());
			startActivityForResult(intent2, 101);
			break;
		case R.id.withdraw_cash_1_id_card_row: // 身份证
			Intent intent3 = new Intent(this, BoundIdCardActivity.class);
			intent3.putExtra("id_num",idCardText.getText().toString());
			intent3.putExtra("id_url", idCardUrl);
			startActivityForResult(intent3, 102);
			break;
		case R.id.withdraw_cash_1_status_row:// 提现说明
			// A new dialog is built on every tap instead of reusing tipDialog, so the warning text
			// set on tipDialog is left untouched.
			MessageDialog dialog = new MessageDialog(context, R.layout.message_dialog);
			TextView textView = (TextView)dialog.findViewById(R.id.message_dialog_text);
			textView.setText("当您提现申请提交，提现的金额将变成冻结金额，打款不成功冻结金额将退回到可提现金额，成功将会打到您的银行卡或者支付宝账户中");
			dialog.setConfirmListener(new WithdrawCashTipDismissListener(this));
			dialog.setConfirmText("我知道了");
			dialog.show();
			break;
		case R.id.withdraw_cash_1_button: // (马上提现)
			// Bank card is checked first, so with both unbound only the bank card message appears.
			// A label blocks only when it reads exactly "未绑定", and the Alipay label is not
			// checked, so an unbound Alipay does not stop the form from opening.
			if(bankCardText.getText().toString().equals("未绑定")){
				tipDialogText.setText("请先绑定银行卡再进行提现操作");
				tipDialog.show();
			}else if(idCardText.getText().toString().equals("未绑定")){
				tipDialogText.setText("请先绑定身份证再进行提现操作");
				tipDialog.show();
			}else{
				Intent intent4 = new Intent(this, WithdrawCashDetailActivity.class);
				// The balance is handed over as the displayed text, not as a parsed number.
				intent4.putExtra("money", balanceText.getText().toString());
				startActivityForResult(intent4, 99);
					
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// requestCode is ignored, so a 1000 result from any of the four screens started for a
		// result reloads everything.
		if (resultCode == 1000) {// 刷新
			loadWithdrawInfo();
		}
	}

	

}
