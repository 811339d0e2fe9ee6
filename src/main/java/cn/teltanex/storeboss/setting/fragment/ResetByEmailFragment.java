/*
 * Shows the email reset form: username and email fields plus a submit button. The layout is
 * inflated into rootView in onCreateView and the views are bound in onActivityCreated, which must
 * come after because bindViews reads from rootView. The fragment watches both fields and enables
 * submit only while both are non-empty. The tap itself goes to ResetEmailClickListener, which
 * reads the fields and stores their values back here.
 */
package cn.teltanex.storeboss.setting.fragment;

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

/**
 * 通过邮箱重置密码
 */
public class ResetByEmailFragment extends BaseFragment implements TextWatcher {

    private View rootView;
    /**
     * Read by ResetEmailClickListener, which shares this package.
     */
    ClearEditText usernameInput, emailInput;
    private Button submitButton;
    /**
     * Filled by ResetEmailClickListener on each submit tap.
     */
    String username, email;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.reset_by_email, container, false);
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

    private void bindViews() {
        usernameInput = (ClearEditText) rootView.findViewById(R.id.username);
        // The same watcher is registered on both fields, so a change to either one re-evaluates
        // the button.
        usernameInput.addTextChangedListener(this);
        emailInput = (ClearEditText) rootView.findViewById(R.id.email);
        emailInput.addTextChangedListener(this);

        submitButton = (Button) rootView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new ResetEmailClickListener(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields must be non-empty to enable the button; for example, a username with a blank
        // email keeps it disabled and grey.
        if (!StringUtils.isEmptyString(usernameInput.getText().toString()) && !StringUtils.isEmptyString(emailInput.getText().toString())) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.btn_bg_normal);
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.btn_bg_disabled);
        }

    }


}
