/*
 * Last step of password recovery. It takes the phone and verification code from the "phone" and
 * "code" intent extras and watches a single password field with RefindPasswordResultWatcher. The
 * submit click goes to RefindPasswordSubmitListener, which is handed this activity and can read
 * phone, code and passwordInput. Its view ids match those used in RefindPasswordActivity, on a
 * different layout.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

public class RefindPasswordResultActivity extends BaseActivity
{
	Context context;
	
	ClearEditText passwordInput;
	Button submitButton;
	
	String phone;
	String code;
	
	private TextWatcher passwordWatcher = new RefindPasswordResultWatcher(this);
	
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(2130903147);
		showTitle("重置密码");
		showBackButton();
		
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		context = this;
		initViews();
	}
	
	private void initViews()
	{
		passwordInput = (ClearEditText) findViewById(2131559070);
		submitButton = (Button) findViewById(2131559071);
		
		passwordInput.addTextChangedListener(passwordWatcher);
		submitButton.setOnClickListener(new RefindPasswordSubmitListener(this));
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
	}
}
