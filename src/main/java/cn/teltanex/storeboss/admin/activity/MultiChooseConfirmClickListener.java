/*
 * Ends the multi chooser with RESULT_OK (-1). It returns selectedGroups under the "groupGoodsList"
 * key, the same key the editor uses to send its list in.
 */
package cn.teltanex.storeboss.admin.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class MultiChooseConfirmClickListener implements View.OnClickListener {
    final AdminMultiChooseGoodActivity activity;

    MultiChooseConfirmClickListener(AdminMultiChooseGoodActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("groupGoodsList", (Serializable) this.activity.selectedGroups);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
