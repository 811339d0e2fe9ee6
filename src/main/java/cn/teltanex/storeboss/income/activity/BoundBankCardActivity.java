/*
 * Screen for binding a bank card, built like the Alipay binding screen. When the bank_num extra is
 * the not-bound marker, it shows the editable editInput and hides maskedText. Otherwise it shows
 * maskedText, hides editInput, clears and disables cardInput, relabels the button as back, and
 * requests the stored card (detail type "1") through BankCardInfoCallback. The submit and dialog
 * listeners receive this activity and reach its package-visible fields.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

public class BoundBankCardActivity extends BaseActivity {

	private Button submitButton;
	private TextView nameText;
	private TextView tipText;

	TextView maskedText;
	ClearEditText cardInput, editInput;
	Context context14;
	TextView dialogText;
	MessageDialog tipDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankcard);

		initViews();
	}

	private void initViews() {
		context14 = this;
		showTitle("绑定银行卡");
		showBackButton();

		String bankNum = this.getIntent().getStringExtra("bank_num");
		nameText = (TextView) findViewById(R.id.activity_bankcard_name);
		tipText = (TextView) findViewById(R.id.activity_bankcard_tip);
		editInput = (ClearEditText) findViewById(R.id.activity_bankcard_input);
		maskedText = (TextView) findViewById(R.id.activity_bankcard_show);
		cardInput = (ClearEditText) findViewById(R.id.activity_bankcard_card_input);
		submitButton = (Button) findViewById(R.id.activity_bankcard_submit);

		tipDialog = new MessageDialog(context14, R.layout.warn_dialog);
		dialogText = (TextView) tipDialog.findViewById(R.id.title);
		tipDialog.setConfirmListener(new BankCardDialogDismissListener(this));
		tipDialog.setConfirmText("我知道了");

		nameText.setText(PrefsHelper.getString("pref_user_realname"));
		// isNotEmpty guards the equals call; a null or empty extra falls through to the bound
		// branch.
		if (StringUtils.isNotEmpty(bankNum)
				&& bankNum.equals("未绑定")) {
			showBackButton();
			maskedText.setVisibility(View.GONE);
			editInput.setVisibility(View.VISIBLE);
			submitButton.setText("确认绑定");
		} else {
			submitButton.setText("返回");
			maskedText.setVisibility(View.VISIBLE);
			editInput.setVisibility(View.GONE);

			// cardInput is emptied and disabled, but its visibility is left as the layout sets it.
			cardInput.setEnabled(false);
			cardInput.setText("");
			tipText.setText("相关信息掌上药店会做好保密工作，请放心安全！");
			requestBindStatus();
		}
		submitButton.setOnClickListener(new BankCardSubmitClickListener(this, bankNum));

	}

	final void requestBindStatus() {
		showContentView();
		String detailUrl = ApiUrls.buildSignedUrl(ApiUrls.accountDetailUrl,
				userId, "1");
		sendGet(detailUrl, new BankCardInfoCallback(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The dialog is built in initViews, so it is normally present. Dismissing it here keeps
		// its window from outliving the destroyed activity.
		if (null != tipDialog) {
			tipDialog.dismiss();
		}
	}

}
