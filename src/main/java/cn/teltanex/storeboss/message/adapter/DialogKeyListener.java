/*
 * Key handler of the comment dialog: on key code 4 it closes the dialog and clears the time-text
 * highlight, so leaving by key leaves no tinted row.
 */
package cn.teltanex.storeboss.message.adapter;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final CommentLongClickListener longClickListener;

    DialogKeyListener(CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Any other key, or a repeated event from a held key, returns false so the dialog keeps
        // its normal key handling.
        if (keyCode != 4 || event.getRepeatCount() != 0) {
            return false;
        }
        dialog.dismiss();
        this.longClickListener.vh.timeText.setBackgroundColor(Color.parseColor("#ffffff"));
        // True reports the key as handled.
        return true;
    }
}
