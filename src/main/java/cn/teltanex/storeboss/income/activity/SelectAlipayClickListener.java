/*
 * Counterpart of the account-row handler for the second payout choice: it checks rulesCheckBox and
 * clears agreeCheckBox, and leaves both alone if rulesCheckBox is already checked.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class SelectAlipayClickListener implements View.OnClickListener{
    final WithdrawCashDetailCallback parent;

    SelectAlipayClickListener(WithdrawCashDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        if(!parent.activity.rulesCheckBox.isChecked()){
            parent.activity.rulesCheckBox.setChecked(true);
            parent.activity.agreeCheckBox.setChecked(false);
        }
    }
}
