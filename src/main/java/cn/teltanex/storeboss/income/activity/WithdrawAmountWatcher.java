/*
 * Enables the submit button only while the typed amount is at least the minimum held in emptyText.
 * For example, with a minimum of "10", the input "9.5" disables the button and "10" enables it.
 */
package cn.teltanex.storeboss.income.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.teltanex.storeboss.pubblico.util.StringUtils;

class WithdrawAmountWatcher implements TextWatcher{
    final WithdrawCashDetailActivity activity;

    WithdrawAmountWatcher(WithdrawCashDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence source, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence source, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String transText = activity.amountInput.getText().toString().trim();
        // Because && short-circuits, the emptiness checks and the lone-dot check run first, so
        // parseFloat never receives empty text or just ".".
        if(StringUtils.isNotEmpty(activity.emptyText)&&StringUtils.isNotEmpty(transText)&&!".".equals(transText)&&Float.parseFloat(transText)>=Float.parseFloat(activity.emptyText)){
            activity.submitButton.setEnabled(true);
        }else{
            activity.submitButton.setEnabled(false);
        }
    }
}
