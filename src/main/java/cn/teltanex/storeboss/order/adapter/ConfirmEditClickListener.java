/*
 * Opens a price-edit dialog for one cart line. A text watcher bounds the typed price, the confirm
 * listener submits it, and the show listener raises the keyboard. Each helper reads adapter, cart
 * and position back from this listener.
 */
package cn.teltanex.storeboss.order.adapter;

import android.view.View;
import android.widget.EditText;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.entity.CartList;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class ConfirmEditClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final CartList cart;
    final int position;
    ConfirmEditClickListener(ConfirmOrderAdapter adapter, CartList cart, int position)
    {
        this.adapter=adapter;
        this.cart=cart;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click, so no typed text carries over from an earlier
        // edit.
        MessageDialog dlg = new MessageDialog(adapter.context, R.layout.dialog_price_edit);
        EditText editText = (EditText)dlg.findViewById(R.id.edit);

        editText.addTextChangedListener(new PriceTextWatcher(this,editText));

        dlg.setConfirmListener(new PriceDialogClickListener(this, editText));
        dlg.setOnShowListener(new PriceDialogShowListener(this, editText));
        dlg.show();
    }


}
