/*
 * Starts IncomeRulesActivity on click, putting the string extra "from" with value "income" into
 * the intent.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

class IncomeRulesClickListener implements View.OnClickListener {
    final YesterdayIncomeActivity activity;

    IncomeRulesClickListener(YesterdayIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IncomeRulesActivity.class);
        intent.putExtra("from", "income");
        activity.startActivity(intent);
    }
}
