/*
 * Passes a click straight to submitSelected on the drug list activity and keeps no state beyond
 * that activity.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class ClearDrugListClickListener implements View.OnClickListener {
    final EmployeeSeeSelfDrugListActivity activity;

    ClearDrugListClickListener(EmployeeSeeSelfDrugListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.submitSelected();
    }
}
