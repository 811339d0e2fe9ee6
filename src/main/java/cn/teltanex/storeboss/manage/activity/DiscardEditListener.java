/*
 * Confirm button of the discard dialog that BackPressListener builds. It reaches the activity
 * through that listener and finishes it, so unsaved edits are dropped.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;

class DiscardEditListener implements DialogInterface.OnClickListener {
    final BackPressListener parent;

    DiscardEditListener(BackPressListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
