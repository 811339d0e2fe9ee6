/*
 * Takes a string from a StringListener source and passes it to the adapter's action.onConfirm,
 * together with the row position fixed at construction.
 */
package cn.teltanex.storeboss.order.adapter;

import cn.teltanex.storeboss.pubblico.view.StringListener;

class ConfirmQuantityCallback implements StringListener{
    final ConfirmOrderAdapter adapter;
    final int position;
    ConfirmQuantityCallback(ConfirmOrderAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onValue(String value) {
        adapter.action.onConfirm(position, value);
    }
}
