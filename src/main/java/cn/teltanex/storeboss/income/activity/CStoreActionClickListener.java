/*
 * Reloads the income data by calling the owning activity's loadData on each tap of the view.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

    class CStoreActionClickListener implements View.OnClickListener {
        final CStoreIncomeActivity activity;

        CStoreActionClickListener(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.loadData();
        }
    }
