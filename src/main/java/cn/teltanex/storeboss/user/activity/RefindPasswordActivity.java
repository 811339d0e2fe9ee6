/*
 * Second step of password recovery. It shows where the code was sent, watches the code field with
 * RefindPasswordCodeWatcher, and runs a ResendCountDownTimer that is later cancelled in onDestroy.
 * The phone arrives in the "phone" intent extra. phone and code are package-visible for the helper
 * classes built with this activity, and code is not assigned in this class.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

public class RefindPasswordActivity extends BaseActivity
{
	Context context;
	TextView resendView;
	ClearEditText codeInput;
	Button nextButton;
	private TextView hintText;
	
	ResendCountDownTimer countDownTimer;
	
	String phone;
	String code;
	
	private TextWatcher codeWatcher = new RefindPasswordCodeWatcher(this);
	
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(2130903146);
		showTitle("重置密码");
		showBackButton();
		
		context = this;
		// If the extra is missing, phone is null and string concatenation makes the hint end in
		// the text "null".
		phone = getIntent().getStringExtra("phone");
		initViews();
	}
	
	private void initViews()
	{
		codeInput = (ClearEditText) findViewById(2131559070);
		nextButton = (Button) findViewById(2131559071);
		resendView = (TextView) findViewById(2131558609);
		hintText = (TextView) findViewById(2131559069);
		
		codeInput.addTextChangedListener(codeWatcher);
		hintText.setText("验证码已发送至\n" + phone); 
		// The timer is given 60000 ms in total with 1000 ms steps, which gives sixty ticks.
		countDownTimer = new ResendCountDownTimer(this, DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
		countDownTimer.start();
		
		resendView.setOnClickListener(new ResendCodeClickListener(this));
		nextButton.setOnClickListener(new VerifyNextClickListener(this));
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
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Cancelling stops ticks once the activity is gone. This relies on initViews having
		// created the timer during onCreate.
		countDownTimer.cancel();
	}
}
