/*
 * Starts IncomeRulesActivity from the income bill screen with a string extra under the key "from"
 * holding "income". No result is requested back.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

    class OpenIncomeRulesClickListener implements View.OnClickListener {
        final IncomeBillActivity activity;

        OpenIncomeRulesClickListener(IncomeBillActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, IncomeRulesActivity.class);
            intent.putExtra("from", "income");
            activity.startActivity(intent);
        }
    }
