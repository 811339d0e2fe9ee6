/*
 * Shows the account's security level, bound phone and password state. onCreate finds the views and
 * calls loadAccountInfo, which sends a signed request built from userId to AccountInfoCallback.
 * refreshViews then reads level, phone and settingFlag to set texts, visibility and the phone
 * row's click listener. Returning with result -1 from requests 20 or 2220 reloads the account info
 * so the screen shows the new state.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

public class MyAccountActivity extends BaseActivity {
	private TextView levelView, // 账号等级
			phoneView, // 手机号码
			bindHintView, bindActionView, // 暂无、去绑定 
			changeView, setView; // 更换密码文本

	/**
	 * Read by refreshViews and so must be set before it runs; a switch on a null String throws
	 * NullPointerException.
	 */
	String level, // 账号等级
			phone, // 手机号码
			settingFlag;

	private TextView actionText;

	private RelativeLayout levelLayout, // 账号等级
			phoneLayout;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_account);
		this.showTitle("我的账户");
		this.showBackButton();
		initViews();
		loadAccountInfo();
	}

	private void initViews() {
		levelLayout = (RelativeLayout) findViewById(R.id.act_account_level_rl);
		phoneLayout = (RelativeLayout) findViewById(R.id.act_account_phone_rl);
		levelView = (TextView) findViewById(R.id.act_account_level_txt);
		phoneView = (TextView) findViewById(R.id.act_account_phone_number_txt);
		bindHintView = (TextView) findViewById(R.id.act_account_bind_hint_txt);
		bindActionView = (TextView) findViewById(R.id.act_account_action_txt);
		setView = (TextView) findViewById(R.id.act_account_password_psd_txt);
		actionText = (TextView) findViewById(R.id.act_account_password_action_txt);
		changeView = (TextView) findViewById(R.id.act_account_password_change_txt);

	}
	
	final void loadAccountInfo() {
		String url =ApiUrls.buildSignedUrl(ApiUrls.accountsUrl, userId);
		LogUtils.e("=========" + url);
		this.showContentView();
		sendGet(url, new AccountInfoCallback(MyAccountActivity.this));
		
	}
	
	final void refreshViews() {
		// Only "1", "2" and "3" set a level text; any other value leaves the previous text.
		switch (level) {
		case "1":
			levelView.setText("低");
			break;
		case "2":
			levelView.setText("中");
			break;
		case "3":
			levelView.setText("高");
			break;
		}
		// An empty phone shows the bind hint, and the row opens binding; otherwise the row opens
		// the change flow.
		if (StringUtils.isEmptyString(phone)) {
			phoneView.setVisibility(View.GONE);
			bindHintView.setVisibility(View.VISIBLE);
			bindActionView.setText("去绑定");
			phoneLayout.setOnClickListener(new BindAccountClickListener(MyAccountActivity.this));
		} else {

			phoneView.setVisibility(View.VISIBLE);
			// Mask the middle digits of the phone number
			phoneView.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
			bindHintView.setVisibility(View.GONE);
			bindActionView.setText("更换");
			phoneLayout.setOnClickListener(new BindPhoneClickListener(MyAccountActivity.this));
		}

		// "0" means no password is set and "1" means one exists; other values leave these views
		// unchanged.
		switch (settingFlag) {
		case "0":
			setView.setVisibility(View.VISIBLE);
			changeView.setVisibility(View.GONE);
			actionText.setText("去设置");
			break;
		case "1":
			setView.setVisibility(View.GONE);
			actionText.setText("修改");
			changeView.setVisibility(View.VISIBLE);
			break;
		}
		levelLayout.setOnClickListener(new PasswordSettingClickListener(MyAccountActivity.this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK; both request 20 and request 2220 lead to a reload of the
		// account info.
		if (-1 == resultCode) {
			if (requestCode == 20) {
				loadAccountInfo();
			}
			if (requestCode == 2220) {
				loadAccountInfo();
			}
			super.onActivityResult(requestCode, resultCode, data);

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

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
