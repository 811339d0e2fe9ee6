/*
 * Flips emptyView on each click. A VISIBLE view becomes GONE, and any other state, GONE or
 * INVISIBLE, becomes VISIBLE, so an INVISIBLE view never goes straight to GONE.
 */
package cn.teltanex.storeboss.income.activity;

import android.view.View;

    class ToggleVisibilityClickListener implements View.OnClickListener {
        final CStoreIncomeActivity activity;

        ToggleVisibilityClickListener(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (activity.emptyView.getVisibility() == View.VISIBLE) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
