package cn.teltanex.storeboss.message.activity;

import android.view.KeyEvent;
import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

/**
 * The Enter key sends the typed text, the same way the send button does.
 */
class SendKeyListener implements View.OnKeyListener {
    final ChatActivityZY activity;

    SendKeyListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

        // The same login and checkChatAllowed checks as the button apply.
        if (activity.hasUserId()) {
            if (MessageNotifier.checkChatAllowed(activity.context)) {
        activity.sendTextMessage(activity.inputEdit.getText().toString());


			if (NetworkUtils.isNetworkAvailable(activity.context)) {
			    activity.inputEdit.setText("");
			}
            }
        } else {
            ToastUtils.showShort("使用消息功能，请先登录");
            IntentNavigator.openLoginForResult(activity, 1214);
        }


            // Consumes only the Enter key-down; the key-up and other keys return false.
            return true;
        }

        return false;
    }
}
