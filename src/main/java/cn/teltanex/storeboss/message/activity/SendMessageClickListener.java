/*
 * Sends the typed chat text when the user is logged in and chat is allowed; otherwise it sends the
 * user to login.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;
import cn.teltanex.storeboss.pubblico.util.MessageNotifier;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;

class SendMessageClickListener implements View.OnClickListener {
    final ChatActivityZY activity;


    SendMessageClickListener(ChatActivityZY activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (activity.hasUserId()) {
            // If checkChatAllowed returns false, the tap does nothing here.
            if (MessageNotifier.checkChatAllowed(activity.context)) {

            activity.sendTextMessage(activity.inputEdit.getText().toString());

			// The input is cleared only when a network is available, so text typed offline stays
			// in the field.
			if (NetworkUtils.isNetworkAvailable(activity.context)) {
			    activity.inputEdit.setText("");
			}
			}


        } else {
            ToastUtils.showShort("使用消息功能，请先登录");
            // The login result returns under request code 1214.
            IntentNavigator.openLoginForResult(activity, 1214);
        }
    }
}
