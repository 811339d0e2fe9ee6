/*
 * Reacts to a finger-down on the chat area: a logged-in user gets the bottom panel hidden and the
 * list scrolled to its end, others are sent to login.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.MotionEvent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivityZY activity;

    ChatTouchListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.hasUserId()) {
                // The scroll runs 300 ms later, after this touch and the panel hide have been
                // handled.
                activity.listView.postDelayed(new ScrollToLastRunnable(this), 300);
                activity.panelView.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("使用消息功能，请先登录");
                // The login result returns under request code 1214.
                IntentNavigator.openLoginForResult(activity, 1214);
            }
        }

        // Returning false leaves the event unconsumed, so the view still handles its own scrolling
        // and taps.
        return false;
    }
}
