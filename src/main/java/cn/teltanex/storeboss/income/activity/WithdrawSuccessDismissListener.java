/*
 * Confirm handler of the success tip: it closes the dialog, sets result code 1000 with an empty
 * Intent, and finishes the detail screen, so the activity that started it receives that result.
 */
package cn.teltanex.storeboss.income.activity;

import android.content.DialogInterface;
import android.content.Intent;

class WithdrawSuccessDismissListener implements DialogInterface.OnClickListener{
    final WithdrawSubmitCallback callback;

    WithdrawSuccessDismissListener(WithdrawSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        callback.listener.activity.setResult(1000, intent);
        callback.listener.activity.finish();
    }
}
