/*
 * Click handler that opens MessageActivity from CMainActivity with a plain intent and no extras;
 * the main screen stays underneath.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.Intent;
import android.view.View;

import cn.teltanex.storeboss.message.activity.MessageActivity;

class MainMessageClickListener implements View.OnClickListener {
    final CMainActivity activity;

    MainMessageClickListener(CMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, MessageActivity.class);
        activity.startActivity(intent);
    }
}
