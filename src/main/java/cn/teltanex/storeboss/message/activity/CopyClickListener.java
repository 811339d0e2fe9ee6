/*
 * Confirm handler of the long-press dialog: it puts the post's content on the system clipboard as
 * plain text, then closes the dialog and clears the highlight.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

class CopyClickListener implements DialogInterface.OnClickListener {
	  CopyClickListener(PostLongClickListener parent) {
		    this.parent = parent;
		  }

		  final PostLongClickListener parent;
  @Override
  public void onClick(DialogInterface dialog, int which) {
      ClipboardManager cmb = (ClipboardManager) parent.activity.context.getSystemService(Context.CLIPBOARD_SERVICE); 
	  	// It copies the raw content rather than the view's text, so the "[顶] " badge prefix is
	  	// never part of the copy.
	  	cmb.setPrimaryClip(ClipData.newPlainText("Label", parent.activity.detailEntity.getFeedDetail().getContent()));
      dialog.dismiss();
      parent.activity.contentText.setBackgroundColor(Color.parseColor("#ffffff"));
  }
}
