/*
 * Screen for binding an Alipay account to the user. The alipay_num extra picks the mode: the
 * not-bound marker leaves the input open and labels the button for binding. Any other value, null
 * included, locks the input, turns the button into a back button and asks the server for the
 * stored account (detail type "2") through AlipayAccountQueryCallback. The package-visible fields
 * and isChineseName are shared with the listener and callback classes created here, each of which
 * receives this activity.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

import com.lidroid.xutils.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoundAlipayActivity extends BaseActivity {

	private TextView tipText;
	private Button submitButton;
	private TextView nameText;

	ClearEditText alipayInput;
	Context context13;
	MessageDialog tipDialog;
	TextView dialogText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay);

		initViews();

	}

	private void initViews() {
		// Must be set before the dialog below is built, because the dialog is created from it.
		context13 = this;
		showTitle("绑定支付宝");
		showBackButton();

		String alipayNum = getIntent().getStringExtra("alipay_num");

		nameText = (TextView) findViewById(R.id.activity_alipay_name);
		tipText = (TextView) findViewById(R.id.activity_alipay_tip);
		alipayInput = (ClearEditText) findViewById(R.id.activity_alipay_input);
		submitButton = (Button) findViewById(R.id.activity_alipay_submit);

		tipDialog = new MessageDialog(context13, R.layout.warn_dialog);
		dialogText = (TextView) tipDialog.findViewById(R.id.title);
		tipDialog.setConfirmListener(new AlipayDismissListener(this));
		tipDialog.setConfirmText("我知道了");

		nameText.setText(PrefsHelper.getString("pref_user_realname"));
		if (StringUtils.isNotEmpty(alipayNum)
				&& alipayNum.equals("未绑定")) {
			showBackButton();
			submitButton.setText("确认绑定");
		} else {
			alipayInput.setText("");
			submitButton.setText("返回");

			alipayInput.setEnabled(false);
			tipText.setText("相关信息掌上药店会做好保密工作，请放心安全！");
			requestBindStatus();
		}
		submitButton.setOnClickListener(new AlipayBindClickListener(this, alipayNum));
	}

	// 判断名字是否为中文
	boolean isChineseName(String alipayName) {
		// The * lets the whole string be zero or more characters from U+4E00 to U+9FA5: "张三"
		// matches, "Zhang" fails, and an empty string also matches.
		String reg = "[\\u4e00-\\u9fa5]*";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(alipayName);
		return m.matches();
	}

	final void requestBindStatus() {
		showContentView();
		String detailUrl = ApiUrls.buildSignedUrl(ApiUrls.accountDetailUrl,
				userId, "2");
		LogUtils.w("url:" + detailUrl);
		sendGet(detailUrl, new AlipayAccountQueryCallback(this));
	}
}
