/*
 * Opens or closes the chat's bottom panel for logged-in users, and sends others to login.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ToggleBottomPanelListener implements View.OnClickListener {
    final ChatActivityZY activity;

    ToggleBottomPanelListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.hasUserId()) {
            // The keyboard is hidden on every tap, whether the panel then opens or closes.
            activity.hideKeyboard();
            // Only VISIBLE counts as open; a GONE or INVISIBLE panel becomes VISIBLE.
            if (activity.panelView.getVisibility() == View.VISIBLE) {
                activity.panelView.setVisibility(View.GONE);
            } else {
                activity.panelView.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showShort("使用消息功能，请先登录");
            IntentNavigator.openLoginForResult(activity, 1214);
        }
    }
}
