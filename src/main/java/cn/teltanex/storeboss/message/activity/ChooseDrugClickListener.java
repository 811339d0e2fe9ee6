/*
 * Forwards a tap to ChooseDrugActivity.confirmChoice; nothing else happens here.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class ChooseDrugClickListener implements View.OnClickListener {
    final ChooseDrugActivity activity;

    ChooseDrugClickListener(ChooseDrugActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.confirmChoice();
    }
}
