/*
 * Saves the group promotion by calling submit on the editor.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ZuPromotionSaveClickListener implements View.OnClickListener {
    final AdminEditZuPromotionActivity activity;

    ZuPromotionSaveClickListener(AdminEditZuPromotionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.submit();
    }
}
