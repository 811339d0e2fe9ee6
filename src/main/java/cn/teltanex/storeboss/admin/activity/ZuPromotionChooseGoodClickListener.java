/*
 * Opens the multi chooser for the group promotion. It passes the store id, the type and the
 * current group goods list, and asks for a result under request code 241.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ZuPromotionChooseGoodClickListener implements View.OnClickListener {
    final AdminEditZuPromotionActivity activity;

    ZuPromotionChooseGoodClickListener(AdminEditZuPromotionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity.context6, AdminMultiChooseGoodActivity.class);
        intent.putExtra("storeId", this.activity.storeId);
        intent.putExtra("type", this.activity.type);
        intent.putExtra("groupGoodsList", (Serializable) this.activity.groupGoodsList);
        this.activity.startActivityForResult(intent, 241);
    }
}
