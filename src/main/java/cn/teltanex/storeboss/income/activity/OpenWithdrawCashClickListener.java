/*
 * Click handler that opens WithdrawCashActivity. It builds the Intent with the activity's own
 * activity field as the context and starts it from MyIncomeActivity.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

class OpenWithdrawCashClickListener implements View.OnClickListener{
    final MyIncomeActivity activity;

    OpenWithdrawCashClickListener(MyIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View source) {
        Intent intent = new Intent(activity.activity, WithdrawCashActivity.class);
        activity.startActivity(intent);
    }
}
