/*
 * Passes the pharmacist's uid and the string "0" to IntentNavigator.ignore, using the
 * MessageAdapter's context; UserProfileClickListener makes the same call with the adapter user's
 * uid and an empty string.
 */
package cn.teltanex.storeboss.message.adapter;

import android.view.View;

import cn.teltanex.storeboss.message.entity.IPharmacist;
import cn.teltanex.storeboss.pubblico.util.IntentNavigator;

class PharmacistClickListener implements View.OnClickListener {
    final IPharmacist entity;
    final MessageAdapter adapter;

    PharmacistClickListener(MessageAdapter adapter, IPharmacist entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.ignore(this.adapter.context, this.entity.getUid(), "0");
    }
}
