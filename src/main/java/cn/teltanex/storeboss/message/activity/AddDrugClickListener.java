/*
 * Opens the drug picker from the drug list screen only while fewer than 10 drugs are selected; at
 * 10 or more it shows a toast about the limit instead.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class AddDrugClickListener implements View.OnClickListener {
    final EmployeeSeeSelfDrugListActivity activity;

    AddDrugClickListener(EmployeeSeeSelfDrugListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.selectedDrugs.size() >= 10) {
            ToastUtils.showShort("用药单最多只能添加10件商品");
        } else {
            Intent i = new Intent(activity.context, ChooseDrugActivity.class);
            // Sends the current count, e.g. 7, as the "size" extra; the picker's result comes back
            // to the activity under request code 1443.
            i.putExtra("size", activity.selectedDrugs.size());
            activity.startActivityForResult(i, 1443);
        }
    }
}
