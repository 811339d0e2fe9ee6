/*
 * Screen for registrations that need more data. It sets its layout and title and hands the
 * next-button click to RegisterCompleteAddShopListener, which receives this activity.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;

public class RegisterCompleteFileActivity extends BaseActivity 
{
	Context context;
	private Button nextButton;
	
	@Override
	protected void onCreate(Bundle arg0) 
	{
		super.onCreate(arg0);
		context = this;
		setContentView(2130903105);
		showTitle("需要完善资料");
		showBackButton();
		initViews();
	}
	
	public void initViews()
	{
		nextButton = (Button) findViewById(2131558809);
		nextButton.setOnClickListener(new RegisterCompleteAddShopListener(this));
	}
}
