/*
 * Click handler for the empty-cart error view. It reloads the confirm order on the activity it
 * reaches through its callback's listener.
 */
package cn.teltanex.storeboss.order.activity;

import android.view.View;

class DeleteCartDoneListener implements View.OnClickListener {
    final DeleteCartCallback callback;

    DeleteCartDoneListener(DeleteCartCallback deleteCartCallback) {
        this.callback = deleteCartCallback;
    }

    @Override
    public void onClick(View view) {
        callback.listener.activity.loadConfirmOrder();
    }
}
