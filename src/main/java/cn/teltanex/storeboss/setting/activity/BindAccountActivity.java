/*
 * Collects a phone number, SMS code, password and confirmation to bind or change the account's
 * phone. The "type" extra picks the title and the submit listener. The activity watches three
 * fields itself to turn the submit button on or off, while a separate watcher sits on the phone
 * field and is shared with the timer button. Clicks go to listener classes that receive this
 * activity, and showRebindDialog is the confirmation step those classes can call.
 */
package cn.teltanex.storeboss.setting.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;
import cn.teltanex.storeboss.pubblico.view.TimeButton;

import com.lidroid.xutils.util.LogUtils;

public class BindAccountActivity extends BaseActivity implements TextWatcher {

	ClearEditText phoneEditText, smsEditText, passwordEditText, confirmEditText;
	Button submitButton;
	TimeButton getCodeButton;
	String smsCode, phoneNumber, password, confirmPassword;
	String accountNumber;

	/**
	 * Read once from the intent; 0 means bind, 1 means change, and any other value, including the
	 * default -1, sets no title and no submit listener.
	 */
	private int type;

	/**
	 * Kept in a field because the same instance is added to the phone field and passed to
	 * getCodeButton.bindPhoneInput.
	 */
	private TextWatcher phoneWatcher = new BindAccountTextWatcher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_account);
		type = this.getIntent().getIntExtra("type", -1);

		accountNumber = this.getIntent().getStringExtra("number");
		// Logs the account number passed in the "number" extra, which may be null when the extra
		// is absent.
		LogUtils.e("==" + accountNumber);

		switch (type) {
		case 0:
			this.showTitle("绑定账号");
			ToastUtils.showShort("请先绑定手机以更好的保障账户安全");
			break;
		case 1:
			this.showTitle("更换账号");
			break;
		}
		this.showBackButton();
		initData();
	}

	private void initData() {
		this.initViews();

	}

	/**
	 * Asks the user to confirm before taking over a phone number that is bound to another account;
	 * cancel and confirm are handled by listener objects that hold this activity.
	 */
	final void showRebindDialog() {
		MessageDialog mMessageDialog = new MessageDialog(activity);
		mMessageDialog.setMessage("该手机号已被其他账号绑定。如果继续，原账号将自动解绑。是否继续？");
		mMessageDialog.setCancelListener(new DismissDialogListener(BindAccountActivity.this));
		mMessageDialog.setConfirmListener(new SendBindCodeListener(BindAccountActivity.this));
		mMessageDialog.show();
	}

	private void initViews() {
		phoneEditText = (ClearEditText) findViewById(R.id.act_bindaccount_et_phone);
		phoneEditText.addTextChangedListener(phoneWatcher);

		smsEditText = (ClearEditText) findViewById(R.id.act_et_sms);
		smsEditText.addTextChangedListener(this);

		passwordEditText = (ClearEditText) findViewById(R.id.act_bindaccount_et_password);
		passwordEditText.addTextChangedListener(this);

		confirmEditText = (ClearEditText) findViewById(R.id.act_bindaccount_et_confirm);
		confirmEditText.addTextChangedListener(this);

		submitButton = (Button) findViewById(R.id.act_bindaccount_btn_sub);

		getCodeButton = (TimeButton) findViewById(R.id.act_et_sendcode);

		// A prefilled 11-digit phone number enables the send-code button right away
		phoneNumber = phoneEditText.getText().toString();
		// The length check is on raw characters, so 11 spaces would also pass; the button's colour
		// and background change together with its enabled state.
		if (phoneNumber != null && phoneNumber.length() == 11) {
			getCodeButton.setEnabled(true);
			getCodeButton.setTextColor(Color.parseColor("#a7d445"));
			getCodeButton.setBackgroundResource(R.drawable.costs_yuyue_quire1);
		}
		getCodeButton.bindPhoneInput(phoneEditText, phoneWatcher);
		getCodeButton.setOnClickListener(new BindAccountSendCodeListener(BindAccountActivity.this));
		// The submit listener depends on the type read in onCreate, so initViews must run after
		// type is set.
		switch (type) {
		case 0:
			submitButton.setOnClickListener(new BindAccountSubmitListener(BindAccountActivity.this));
			break;
		case 1:
			submitButton.setOnClickListener(new BindAccountAltSubmitListener(BindAccountActivity.this));
			break;
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Registered on the SMS, password and confirm fields. Submit is enabled only when all four
	 * fields are non-empty: for example, phone, code and password filled but confirm empty keeps
	 * it disabled with the login_btn background.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		String phone = phoneEditText.getText().toString();
		String smscode = smsEditText.getText().toString();
		String pswd = passwordEditText.getText().toString();
		String confirm = confirmEditText.getText().toString();
		if (StringUtils.isEmptyString(phone) || StringUtils.isEmptyString(smscode) || StringUtils.isEmptyString(pswd) || StringUtils.isEmptyString(confirm)) {
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(R.drawable.login_btn);

		} else {
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.drawable.btn_green_default);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
}
