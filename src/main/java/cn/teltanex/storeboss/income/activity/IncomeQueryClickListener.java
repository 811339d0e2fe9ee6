/*
 * Opens the end-date picker by calling showEndDatePicker on the owning income activity; it does no
 * checks of its own.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

    class IncomeQueryClickListener implements View.OnClickListener {
        final CStoreIncomeActivity activity;

        IncomeQueryClickListener(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.showEndDatePicker();
        }
    }
