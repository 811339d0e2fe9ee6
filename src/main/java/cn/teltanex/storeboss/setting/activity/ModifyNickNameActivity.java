/*
 * Shows a nickname edit field, prefilled from the "nn" intent extra when that extra is not empty,
 * and a right title button labelled for submit whose click listener receives this activity.
 */
package cn.teltanex.storeboss.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;

public class ModifyNickNameActivity extends BaseActivity {
	EditText nickNameEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		this.showBackButton();
		nickNameEdit = (EditText) findViewById(R.id.act_modify_nickname_et);
		// A null or empty extra leaves the field as the layout defines it.
		if (!TextUtils.isEmpty(this.getIntent().getStringExtra("nn"))) {
			nickNameEdit.setText(this.getIntent().getStringExtra("nn"));
		}
		this.showTitle("昵称修改");
		this.setRightButton("提交", new NickNameSaveClickListener(ModifyNickNameActivity.this));
	}

}
