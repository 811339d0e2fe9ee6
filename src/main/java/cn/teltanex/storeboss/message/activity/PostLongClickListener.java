/*
 * A long press on the post text darkens its background and opens a copy dialog. The three helper
 * listeners take this object to reach the activity and remove the highlight when the dialog
 * closes.
 */
package cn.teltanex.storeboss.message.activity;

import android.graphics.Color;
import android.view.View;

import cn.teltanex.storeboss.pubblico.view.MessageDialog;

class PostLongClickListener implements View.OnLongClickListener {
  PostLongClickListener(PostDetailActivity activity) {
    this.activity = activity;
  }

  final PostDetailActivity activity;
  @Override
  public boolean onLongClick(View v) {
	  	activity.contentText.setBackgroundColor(Color.parseColor("#33000000"));
	  	MessageDialog dialogBlock = new MessageDialog(activity.context, 2130903358);
		// Touches outside the dialog are ignored, so Copy, Cancel or Back are the only ways shown
		// here to close it and reset the background.
		dialogBlock.setCanceledOnTouchOutside(false);
		dialogBlock.setConfirmListener(new CopyClickListener(this));
		dialogBlock.setCancelListener(new CancelClickListener(this));
		dialogBlock.setOnKeyListener(new BackKeyListener(this));
		dialogBlock.setConfirmText("复制");
		dialogBlock.show();

	  // Returning true marks the long press as consumed.
	  return true;
  }
}
