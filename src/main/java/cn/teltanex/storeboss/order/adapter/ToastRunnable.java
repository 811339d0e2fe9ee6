/*
 * Shows a short toast with the given text. It reuses one Toast kept on the adapter, so later
 * messages update that toast instead of creating new ones.
 */
package cn.teltanex.storeboss.order.adapter;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final BaseListAdapter adapter;
    final String text;

    ToastRunnable(BaseListAdapter adapter,String text) {
        this.adapter=adapter;
        this.text=text;
    }


    @Override
    public void run() {
        if (adapter.mToast == null) {
            adapter.mToast = Toast.makeText(adapter.mContext, text, Toast.LENGTH_SHORT);
        } else {
            adapter.mToast.setText(text);
        }
        adapter.mToast.show();
    }
}
