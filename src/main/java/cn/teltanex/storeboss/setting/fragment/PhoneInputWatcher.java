/*
 * Recomputes the enabled state and look of ResetByPhoneFragment's code button and submit button
 * after every edit, reading the current contents of the fragment's fields. It reads those fields
 * directly, so they must be assigned before this watcher is attached. It keeps no state between
 * calls.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.pubblico.util.StringUtils;

class PhoneInputWatcher
    implements TextWatcher
{
    final ResetByPhoneFragment fragment;

    PhoneInputWatcher(ResetByPhoneFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The code button depends only on the phone field holding exactly 11 characters; 10 or 12
        // characters both take the disabled branch.
        if (fragment.phoneInput.getText().toString().length() == 11)
        {
            fragment.codeButton.setEnabled(true);
            fragment.codeButton.setTextColor(Color.parseColor("#a7d445"));
            fragment.codeButton.setBackgroundResource(2130837593);
        } else
        {
            fragment.codeButton.setEnabled(false);
            fragment.codeButton.setTextColor(Color.parseColor("#cccccc"));
            fragment.codeButton.setBackgroundResource(2130837569);
        }
        // Submit is enabled only when all four fields are non-empty. Every field is read, not just
        // the edited Editable, so the result is the same whichever field changed.
        if (StringUtils.isEmptyString(fragment.phoneInput.getText().toString()) || StringUtils.isEmptyString(fragment.codeInput.getText().toString()) || StringUtils.isEmptyString(fragment.passwordInput.getText().toString()) || StringUtils.isEmptyString(fragment.confirmInput.getText().toString()))
        {
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setBackgroundResource(2130837569);
        } else
        {
            fragment.submitButton.setEnabled(true);
            fragment.submitButton.setBackgroundResource(2130837694);
        }
    }
}
