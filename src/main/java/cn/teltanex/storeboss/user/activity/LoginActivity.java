/*
 * Login screen that sends the phone and an MD5 of the password to the login endpoint, with replies
 * handled by LoginResponseCallback. A separate method fetches the profile for a uid through
 * LoginUserInfoCallback and starts an instant-messaging login alongside. Input watching and clicks
 * are delegated to helper classes that receive this activity, and login2 and loadUserInfo are
 * package-visible so those helpers can drive the flow. A non-empty getUserId2 sends the user
 * straight to MainActivity.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.lidroid.xutils.util.LogUtils;

public class LoginActivity extends BaseActivity
{
	Button loginButton;
	TextView registerButton;
	TextView forgotButton;
	EditText phoneInput;
	EditText passwordInput;
	TextView hintView;
	
	/**
	 * A single watcher instance is registered on both the phone and the password field in
	 * initViews.
	 */
	private TextWatcher inputWatcher = new LoginInputWatcher(this);
	
	@Override
	protected void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);
		setContentView(2130903121);
		if (!TextUtils.isEmpty(getUserId2())) 
		{ //如果存在，直接登陆
			startActivity(new Intent(context, MainActivity.class));
			finish();
		}
		initViews();
	}
	
	private void initViews()
	{
		loginButton = (Button) findViewById(2131558951);
		hintView = (TextView) findViewById(2131558837);
		hintView.setVisibility(TextView.INVISIBLE);
		hintView.setOnClickListener(new DevSwitchClickListener(this));
		
		registerButton = (TextView) findViewById(2131558952);
		forgotButton = (TextView) findViewById(2131558953);
		phoneInput = (EditText) findViewById(2131558949);
		passwordInput = (EditText) findViewById(2131558950);
		
		phoneInput.addTextChangedListener(inputWatcher);
		passwordInput.addTextChangedListener(inputWatcher);
		loginButton.setOnClickListener(new LoginClickListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
		forgotButton.setOnClickListener(new RefindPasswordPreClickListener(this));
	}
	
	void login2(String phone, String password)
	{
		LoadingDialog.show(activity, "登录中");
		// buildSignedUrl gets the phone and the md5 of the password, in that order, so the raw
		// password is not placed in the URL here.
		String url = ApiUrls.buildSignedUrl(ApiUrls.loginUrl, new String[]{phone, StringUtils.md5(password)});
		sendGet(url, new LoginResponseCallback(this));
	}
	
	void loadUserInfo(String uid) 
	{
		// The IM login starts before the profile request and runs independently of it. autoLoginIm
		// reads the uid from preferences, not from the uid argument, so the preference must
		// already be set for it to do anything.
		autoLoginIm();
		String url = ApiUrls.buildSignedUrl(ApiUrls.userInfoUrl, new String[]{uid});
		LogUtils.w("获取用户基本信息url==" + url);
		sendGet(url, new LoginUserInfoCallback(this, uid));
	}
	
	private void autoLoginIm()
	{
		String userName = PrefsHelper.getString("pref_user_uid");
		// Skips when no uid is stored or when EMChat already reports a session, so repeated calls
		// do not start a second login.
		if (!StringUtils.isEmptyString(userName) && !EMChat.getInstance().isLoggedIn())
		{
			// The IM password is derived, not stored: md5Hex of the uid concatenated with md5Hex
			// of a fixed string. Any client therefore computes the same password for a given uid.
			String password = StringUtils.md5Hex(userName + StringUtils.md5Hex("IM_PASSWORD_SALT"));
			LogUtils.w("userName:" + userName);
			EMChatManager.getInstance().login(userName, password, new ChatLoginCallback(this));
		}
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
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
