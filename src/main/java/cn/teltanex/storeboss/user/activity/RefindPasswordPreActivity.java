/*
 * First step of password recovery. It collects the phone number, with RefindPasswordPhoneWatcher
 * reacting to edits and PreSendCodeClickListener handling the next button. It inflates the same
 * layout resource as RegisterActivity but hides that layout's link and hint text, so only the
 * phone field and next button show.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

public class RefindPasswordPreActivity extends BaseActivity
{
	Context context;
	ClearEditText phoneInput;
	
	Button nextButton;
	private TextView loginLink;
	private TextView hintText;
	
	private TextWatcher phoneWatcher = new RefindPasswordPhoneWatcher(this);
	
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(2130903148);
		showTitle("重置密码");
		showBackButton();
	
		context = this;
		initViews();
	}
	
	private void initViews()
	{
		phoneInput = (ClearEditText) findViewById(2131559072);
		nextButton = (Button) findViewById(2131559073);
		phoneInput.addTextChangedListener(phoneWatcher);
		nextButton.setOnClickListener(new PreSendCodeClickListener(this));
		
		loginLink = (TextView) findViewById(2131559075);
		loginLink.setOnClickListener(new AgreementClickListener(this));
		hintText = (TextView) findViewById(2131559074);
		
		// GONE rather than INVISIBLE, so the two views take no layout space at all.
		loginLink.setVisibility(TextView.GONE);
		hintText.setVisibility(TextView.GONE);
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
