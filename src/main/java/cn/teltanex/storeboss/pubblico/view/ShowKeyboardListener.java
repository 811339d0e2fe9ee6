/*
 * Shows the soft keyboard for the given edit text once the number input dialog is on screen.
 * Waiting for onShow means the edit text is attached to a visible window when the request is made.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/*package*/
class ShowKeyboardListener implements DialogInterface.OnShowListener {
    /*package*/
    final NumberInputDialog dialog;
    /*package*/
    final EditText editText;

    ShowKeyboardListener(NumberInputDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager imm = (InputMethodManager) this.dialog.context.getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
