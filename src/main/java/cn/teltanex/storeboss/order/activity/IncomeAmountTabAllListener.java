/*
 * Switches CIncomeAndAmountActivity to the income tab. It shows incomeLayout, hides amountLayout
 * and the empty view, and sets statType to "1".
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class IncomeAmountTabAllListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    IncomeAmountTabAllListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These two label colours are swapped relative to IncomeAmountTabSecondListener.
        activity.startLabel.setTextColor(activity.getResources().getColor(2131492870));
        activity.incomeValueView.setTextColor(activity.getResources().getColor(2131492915));
        activity.incomeLayout.setVisibility(View.VISIBLE);
        activity.amountLayout.setVisibility(View.GONE);
        // Hidden on every switch; no data is reloaded here.
        activity.emptyView.setVisibility(View.GONE);
        activity.statType = "1";
    }
}
