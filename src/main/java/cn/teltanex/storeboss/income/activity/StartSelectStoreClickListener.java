/*
 * Launches CSelectStoreActivity for a result under request code 1001, passing the activity's type
 * field as the "type" extra. The result comes back to the owning activity under that code.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.order.activity.CSelectStoreActivity;

    class StartSelectStoreClickListener implements View.OnClickListener {
        final CStoreIncomeActivity activity;

        StartSelectStoreClickListener(CStoreIncomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.startActivityForResult(new Intent(activity.activity,
                    CSelectStoreActivity.class).putExtra("type", activity.type), 1001);
        }
    }
