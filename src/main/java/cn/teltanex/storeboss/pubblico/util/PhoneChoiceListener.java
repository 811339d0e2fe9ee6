/*
 * Click listener for the phone picker dialog. It uses the clicked item index to pick an entry from
 * the same array the dialog shows, then dials that entry through IntentNavigator.dialPhone.
 */
package cn.teltanex.storeboss.pubblico.util;

import android.content.Context;
import android.content.DialogInterface;

final class PhoneChoiceListener implements DialogInterface.OnClickListener {

    final Context context;
    final String[] phoneNumbers;

    PhoneChoiceListener(Context context, String[] phoneNumbers) {
        this.context = context;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntentNavigator.dialPhone(this.context, this.phoneNumbers[which]);
    }

}
