/*
 * Click handler that flips the activity's headerLayout between shown and gone on each tap.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class IncomeAmountFilterToggleListener implements View.OnClickListener {
    final CIncomeAndAmountActivity activity;

    IncomeAmountFilterToggleListener(CIncomeAndAmountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, INVISIBLE included, becomes VISIBLE, so a hidden header
        // always returns on the next tap.
        if (activity.headerLayout.getVisibility() == View.VISIBLE) {
            activity.headerLayout.setVisibility(View.GONE);
        } else {
            activity.headerLayout.setVisibility(View.VISIBLE);
        }
    }
}
