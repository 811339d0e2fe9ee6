/*
 * Resets the PopupMenu's key counter whenever its popup closes, so the next opening counts key
 * events from zero.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.widget.PopupWindow;

class PopupDismissListenerB implements PopupWindow.OnDismissListener {
    /*package*/
    final PopupMenu menu;

    PopupDismissListenerB(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.dismissCount = 0;
    }
}
