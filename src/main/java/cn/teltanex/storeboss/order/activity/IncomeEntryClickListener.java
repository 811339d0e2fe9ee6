/*
 * Handles the income entry click. When both the stored position and the activity's userType are
 * "1", a dialog lets the user choose the income type. Otherwise the click goes straight to
 * CIncomeIndexActivity with type "2".
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.income.activity.CIncomeIndexActivity;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

class IncomeEntryClickListener implements View.OnClickListener {

    private final CIncomeAndAmountActivity activity;

    IncomeEntryClickListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ("1".equals(UserPrefs.getPosition()) && "1".equals(activity.userType)) {
            activity.showTypeDialog();
        } else {
            activity.startActivity(new Intent(activity.activity, CIncomeIndexActivity.class)
                    .putExtra("type", "2"));
        }
    }
}
