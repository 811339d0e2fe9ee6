/*
 * Lets the user enter a new password twice and submit it. The activity watches both inputs itself
 * and enables the submit button, with a colored background, only while both are non-empty.
 * SetPasswordClickListener then reads the inputs through the package-visible fields, validates
 * them and sends the request, and SetPasswordCallback shows the outcome.
 */
package cn.teltanex.storeboss.setting.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;

/**
 * 重置密码页
 */
public class SetPasswordActivity extends BaseActivity implements TextWatcher {

    ClearEditText passwordInput;
    ClearEditText confirmInput;
    /**
     * Filled by SetPasswordClickListener from the inputs at submit time, not by the text watcher.
     */
    String newPassword,confirmPassword;

    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_sub);

        showTitle("修改密码");
        showBackButton();

        initialize();
    }

    private void initialize() {
        bindViews();
    }

    /**绑定view*/
    private void bindViews() {
        passwordInput = (ClearEditText) findViewById(R.id.reset_password_input);
        // One watcher serves both fields, so afterTextChanged checks both values whichever field
        // changed.
        passwordInput.addTextChangedListener(this);
        confirmInput = (ClearEditText) findViewById(R.id.reset_password_input_confirm);
        confirmInput.addTextChangedListener(this);

        submitButton = (Button) findViewById(R.id.reset_password_submit);
        submitButton.setOnClickListener(new SetPasswordClickListener(this));
    }

    /**
     * Required by TextWatcher; the real logic is in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, "abc" in the first field and nothing in the second keeps the button
        // disabled and gray. Length and matching are checked later, on submit.
        if(!StringUtils.isEmptyString(passwordInput.getText().toString()) && !StringUtils.isEmptyString(confirmInput.getText().toString())){
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.round_btn_bg);
        }else{
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.round_btn_bg_gray);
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
}
