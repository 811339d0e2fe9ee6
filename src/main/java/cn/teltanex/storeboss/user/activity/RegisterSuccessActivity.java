/*
 * Registration success screen. The next button goes to RegisterSuccessAddShopListener and the
 * title back button to GoLoginClickListener. The back key finishes this screen and brings an
 * existing LoginActivity to the top, clearing the activities above it.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;

public class RegisterSuccessActivity extends BaseActivity
{
	Context context;
	private Button nextButton;

	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		context = this;
		setContentView(2130903152);
		showTitle("注册成功");
		showBackButtonWithListener(new GoLoginClickListener(this));
		initViews();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent intent = new Intent(this.activity, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
	}

	public void initViews()
	{
		nextButton = (Button) findViewById(2131558809);
		nextButton.setOnClickListener(new RegisterSuccessAddShopListener(this));
	}
}
