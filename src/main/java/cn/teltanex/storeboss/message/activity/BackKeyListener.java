/*
 * Handles key presses on the long-press copy dialog. The first Back press closes the dialog and
 * returns the post text background to white, which undoes the highlight that PostLongClickListener
 * set.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	  BackKeyListener(PostLongClickListener parent) {
		    this.parent = parent;
		  }

		  final PostLongClickListener parent;
  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
        dialog.dismiss();
        parent.activity.contentText.setBackgroundColor(Color.parseColor("#ffffff"));
        return true;
    }

    return false; // pass on to be processed as normal
  }
}
