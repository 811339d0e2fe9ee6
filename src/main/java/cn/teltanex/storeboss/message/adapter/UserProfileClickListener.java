/*
 * Passes the uid of MessageAdapter's mUser and an empty string to IntentNavigator.ignore, where
 * PharmacistClickListener passes a pharmacist's uid and "0".
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class UserProfileClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    UserProfileClickListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.ignore(this.adapter.context, this.adapter.mUser.getUid(), "");
    }
}
