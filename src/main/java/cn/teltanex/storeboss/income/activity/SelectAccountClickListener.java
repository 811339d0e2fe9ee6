/*
 * Clicking the account row checks agreeCheckBox and clears rulesCheckBox, so the two boxes act as
 * a single choice. If agreeCheckBox is already checked, neither box changes.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

class SelectAccountClickListener implements View.OnClickListener{
    final WithdrawCashDetailCallback parent;

    SelectAccountClickListener(WithdrawCashDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View source) {
        if(!parent.activity.agreeCheckBox.isChecked()){
            parent.activity.agreeCheckBox.setChecked(true);
            parent.activity.rulesCheckBox.setChecked(false);
        }
    }
}
