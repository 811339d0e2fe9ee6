/*
 * Retry button for a failed drug search: it reruns searchDrug with the keyword kept by the failed
 * DrugListRequestCallback.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class RetryDrugRequestListener implements View.OnClickListener {
    final DrugListRequestCallback parent;

    RetryDrugRequestListener(DrugListRequestCallback parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        parent.activity.searchDrug(parent.keyword);
    }
}
