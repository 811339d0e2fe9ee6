/*
 * Resets the PopupMenu's key counter whenever its popup closes, so the next opening counts key
 * events from zero.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    /*package*/
    final PopupMenu menu;

    PopupDismissListener(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.dismissCount = 0;
    }
}
