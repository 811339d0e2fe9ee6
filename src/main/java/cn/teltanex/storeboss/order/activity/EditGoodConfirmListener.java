/*
 * Submits the edited price, stock and extra field for the stored row position once the price
 * dialog's input validates.
 */
package cn.teltanex.storeboss.order.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.view.PriceStockDialog;

class EditGoodConfirmListener implements DialogInterface.OnClickListener {
    final EditGoodClickListener owner;
    final PriceStockDialog priceDialog;

    EditGoodConfirmListener(EditGoodClickListener owner, PriceStockDialog priceDialog) {
        this.owner = owner;
        this.priceDialog = priceDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Submission and dismiss happen only when validateInput returns true; otherwise nothing is
        // sent and this code does not dismiss.
        if (this.priceDialog.validateInput()) {
            this.owner.adapter.activity.submitCheck(this.owner.position, this.priceDialog.priceEdit.getText().toString(), this.priceDialog.stockEdit.getText().toString(), this.priceDialog.extraEdit.getText().toString());
            dialog.dismiss();
        }
    }
}
