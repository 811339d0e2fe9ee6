/*
 * Keeps the drug list total current: any price or quantity edit reported by the adapter triggers
 * updateTotal, and neither argument passed in is read.
 */
package cn.teltanex.storeboss.message.activity;

import cn.teltanex.storeboss.message.adapter.DrugEditCallback;

class DrugListChangeListener implements DrugEditCallback {
    final EmployeeSeeSelfDrugListActivity activity;

    DrugListChangeListener(EmployeeSeeSelfDrugListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrugPriceChanged(int i, String s) {
        activity.updateTotal();
    }

    @Override
    public void onDrugNumChanged(int i, String s) {
        activity.updateTotal();
    }
}
