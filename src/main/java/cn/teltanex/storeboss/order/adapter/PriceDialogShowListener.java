/*
 * Raises the soft keyboard for the price field once the price dialog is on screen.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class PriceDialogShowListener implements DialogInterface.OnShowListener{
    final ConfirmEditClickListener parent;
    final EditText input;

    PriceDialogShowListener(ConfirmEditClickListener listener,EditText editText){
        this.parent=listener;
        this.input=editText;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The call waits for onShow because showSoftInput only acts on a view whose window is
        // displayed. SHOW_IMPLICIT marks the request as not explicitly made by the user.
        InputMethodManager imm = (InputMethodManager) parent.adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
