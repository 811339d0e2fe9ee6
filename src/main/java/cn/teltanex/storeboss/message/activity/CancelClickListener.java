/*
 * Cancel button of the copy dialog: it dismisses the dialog and restores the white background that
 * the long press darkened.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.DialogInterface;
import android.graphics.Color;

class CancelClickListener implements DialogInterface.OnClickListener {
	  CancelClickListener(PostLongClickListener parent) {
		    this.parent = parent;
		  }

		  final PostLongClickListener parent;
  @Override
  public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      parent.activity.contentText.setBackgroundColor(Color.parseColor("#ffffff"));
  }
}
