/*
 * Password step of registration. It takes the phone and verification code from the "phone" and
 * "code" intent extras and watches the password field with RegisterPasswordWatcher. The submit
 * click goes to PasswordSubmitClickListener, which receives this activity and can read phone, code
 * and passwordInput.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

public class RegisterInputPasswordActivity extends BaseActivity
{
	Context context;
	
	ClearEditText passwordInput;
	Button submitButton;
	
	String phone;
	String code;
	
	private TextWatcher passwordWatcher = new RegisterPasswordWatcher(this);
	
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(2130903150);
		showTitle("注册");
		showBackButton();
		
		context = this;
		// Both values are null when the extras are absent; nothing here checks them.
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		initViews();
	}
	
	private void initViews()
	{
		passwordInput = (ClearEditText) findViewById(2131559076);
		submitButton = (Button) findViewById(2131558809);
		
		passwordInput.addTextChangedListener(passwordWatcher);
		submitButton.setOnClickListener(new PasswordSubmitClickListener(this));
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		TrackingHelper.pauseTracking(context);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		TrackingHelper.resumeTracking(context);
	}
}
