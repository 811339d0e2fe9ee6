/*
 * Finishes the common drug list screen with the chosen drug once a price is entered: the formatted
 * price is stored on the drug, and the drug is returned in a one-item list.
 */
package cn.teltanex.storeboss.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择药品后，填写药品价格
 */
class DrugPriceConfirmListener implements View.OnClickListener {
    final EmployeeSeeCommonDrugListActivity activity;

    DrugPriceConfirmListener(EmployeeSeeCommonDrugListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String price = activity.priceEdit.getText().toString();
        // If formatPrice gives an empty string, the click does nothing and the screen stays open.
        if (activity.formatPrice(price).equals("")) {
        } else {
            activity.drug.setDrugPrice(activity.formatPrice(price));

            List<Object> drugList = new ArrayList<Object>();
            drugList.add(activity.drug);

            Intent i = new Intent();
            // The list is an ArrayList, which is Serializable, so the cast holds at run time.
            i.putExtra("choosedDrug", (Serializable) drugList);

            activity.setResult(Activity.RESULT_OK, i);
            activity.finish();
        }
    }
}
