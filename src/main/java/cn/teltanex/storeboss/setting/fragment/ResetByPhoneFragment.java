/*
 * Shows the phone reset form: phone, code, password and confirmation fields, a countdown code
 * button and a submit button. The layout is inflated in onCreateView and bound in
 * onActivityCreated. The phone field gets its own PhoneInputWatcher, which is also handed to the
 * code button, while the other three fields use this fragment as their watcher to toggle submit.
 * Clicks go to GetCodeClickListener and PhoneResetClickListener, which read the inputs and write
 * the phone, code and passwords back into the fields here. A result with request code 5 passes the
 * returned phone number to the host activity and closes it.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.TimeButton;

/**
 * 通过手机重置密码
 */
public class ResetByPhoneFragment extends BaseFragment implements TextWatcher {

    private View rootView;
    /**
     * Package-visible so the click listeners and callbacks in this package can read them.
     */
    ClearEditText phoneInput, codeInput, passwordInput, confirmInput;
    Button submitButton;
    /**
     * GetCodeCallback starts its countdown once the server reports that a code was sent.
     */
    TimeButton codeButton;
    /**
     * Overwritten from the inputs on each button tap, so they hold the values of the latest
     * attempt.
     */
    String phone, code, password, confirmPassword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.reset_by_phone, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
    }

    private void initViews() {
        bindViews();

    }

    /**
     * Created with the fragment so that the same instance is both added to phoneInput and handed
     * to codeButton.
     */
    private TextWatcher phoneWatcher = new PhoneInputWatcher(this);

    private void bindViews() {
        phoneInput = (ClearEditText) rootView.findViewById(R.id.phone);
        phoneInput.addTextChangedListener(phoneWatcher);

        codeInput = (ClearEditText) rootView.findViewById(R.id.code);
        codeInput.addTextChangedListener(this);

        passwordInput = (ClearEditText) rootView.findViewById(R.id.password);
        passwordInput.addTextChangedListener(this);

        confirmInput = (ClearEditText) rootView.findViewById(R.id.confirm);
        confirmInput.addTextChangedListener(this);

        submitButton = (Button) rootView.findViewById(R.id.submit_button);
        codeButton = (TimeButton) rootView.findViewById(R.id.code_button);

        // Shares the phone field and its watcher with the code button.
        codeButton.bindPhoneInput(phoneInput, phoneWatcher);

        codeButton.setOnClickListener(new GetCodeClickListener(this));

        submitButton.setOnClickListener(new PhoneResetClickListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fragment is registered on the code, password and confirmation fields. All four
        // fields must be non-empty for submit to be enabled.
        if (!StringUtils.isEmptyString(phoneInput.getText().toString()) && !StringUtils.isEmptyString(codeInput.getText().toString())
                && !StringUtils.isEmptyString(passwordInput.getText().toString()) && !StringUtils.isEmptyString(confirmInput.getText().toString())) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.btn_bg_normal_with_corner);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.btn_bg_disabled);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 5 with RESULT_OK is handled. The returned cellphone extra is forwarded
        // unchanged and the host activity finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {

                Intent intent = new Intent();
                intent.putExtra("cellphone", data.getStringExtra("cellphone"));
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            
        }
    }
}
