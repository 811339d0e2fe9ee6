/*
 * Shows AdminChooseGoodActivity's select-all view on tap, but only after its filter adapter has
 * been created; before that, a tap does nothing.
 */
package cn.teltanex.storeboss.admin.activity;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
    final AdminChooseGoodActivity activity;

    ShowPanelClickListener(AdminChooseGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.filterAdapter != null) {
            activity.selectAllView.setVisibility(View.VISIBLE);
        }
    }
}
