/*
 * Enables the code button of AddSalesClerkActivity only while the phone field holds exactly 11
 * characters, and switches the button's text color and background to match.
 */
package cn.teltanex.storeboss.manage.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.R;

class PhoneInputWatcher implements TextWatcher {
    final AddSalesClerkActivity activity;

    PhoneInputWatcher(AddSalesClerkActivity tmpActivity){
        this.activity = tmpActivity;
    }

    /**
     * Only afterTextChanged does any work. This method and onTextChanged are required by
     * TextWatcher and are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field directly and checks only its length. Any 11 characters enable the
        // button, and 10 or 12 characters disable it.
        if (activity.phoneEdit.getText().toString().length() == 11) {
            activity.codeButton.setEnabled(true);
            activity.codeButton.setTextColor(Color.parseColor("#a7d445"));
            activity.codeButton.setBackgroundResource(R.drawable.secondary_off_btn);
        }else {
            activity.codeButton.setEnabled(false);
            activity.codeButton.setTextColor(Color.parseColor("#cccccc"));
            activity.codeButton.setBackgroundResource(R.drawable.primary_off_btn);
        }
    }
}
