/*
 * Finishes the host activity when the success dialog's confirm button is pressed, reaching it
 * through the callback, its click listener and that listener's fragment.
 */
package cn.teltanex.storeboss.setting.fragment;

import android.content.DialogInterface;

class ResetEmailDialogListener implements DialogInterface.OnClickListener {
    final ResetEmailCallback callback;

    ResetEmailDialogListener(ResetEmailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.listener.fragment.getActivity().finish();
    }
}
