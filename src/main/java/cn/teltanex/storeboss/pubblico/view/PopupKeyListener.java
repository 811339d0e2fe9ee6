/*
 * Counts every key event on the PopupMenu's content view and dismisses the popup when key code 82
 * arrives as the second counted event. Returning false leaves the event for others to handle.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
    /*package*/
    final PopupMenu menu;

    PopupKeyListener(PopupMenu menu) {
        this.menu = menu;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        menu.dismissCount++;
        // The count must equal 2 exactly, so the popup closes only if the second counted event
        // carries code 82.
        if (keyCode == 82 && menu.dismissCount == 2) {
            menu.popupWindow.dismiss();
        }
        return false;
    }
}
