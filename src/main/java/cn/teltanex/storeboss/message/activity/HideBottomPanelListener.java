/*
 * Starts image picking from the chat's bottom panel and then hides that panel.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class HideBottomPanelListener implements View.OnClickListener {
    final ChatActivityZY activity;

    HideBottomPanelListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.pickImage();
        activity.panelView.setVisibility(View.GONE);
    }
}
