/*
 * Switches CIncomeAndAmountActivity to the amount tab. It shows amountLayout, hides incomeLayout
 * and the empty view, and sets statType to "2".
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class IncomeAmountTabSecondListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    IncomeAmountTabSecondListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These two label colours are the reverse of IncomeAmountTabAllListener's.
        activity.startLabel.setTextColor(activity.getResources().getColor(2131492915));
        activity.incomeValueView.setTextColor(activity.getResources().getColor(2131492870));
        activity.incomeLayout.setVisibility(View.GONE);
        activity.amountLayout.setVisibility(View.VISIBLE);
        // Hidden on every switch; no data is reloaded here.
        activity.emptyView.setVisibility(View.GONE);
        activity.statType = "2";
    }
}
