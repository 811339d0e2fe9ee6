/*
 * Confirm handler of the price dialog. It ignores an empty field; otherwise it dismisses the
 * dialog and submits the typed text through the adapter's action.onSubmit for the parent's row.
 */
package cn.teltanex.storeboss.order.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

class PriceDialogClickListener implements DialogInterface.OnClickListener {
    final ConfirmEditClickListener parent;
    final EditText input;

    PriceDialogClickListener(ConfirmEditClickListener parent,EditText input){
        this.parent=parent;
        this.input=input;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The text submitted here has already passed through PriceTextWatcher's bounds.
        if (!TextUtils.isEmpty(input.getText())) {
            dialogInterface.dismiss();
            parent.adapter.action.onSubmit(parent.position, input.getText().toString());
        }
    }
}
