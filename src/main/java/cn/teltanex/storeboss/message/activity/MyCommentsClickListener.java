/*
 * Handles the my-comments entry of the tag popup. When token is "1", it opens WithCommentActivity
 * for comments and resets token to "0"; otherwise it opens the post filter for the user's
 * comments.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

class MyCommentsClickListener implements View.OnClickListener {
	final MicroCommunityActivity activity;

	MyCommentsClickListener(MicroCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(this.activity.token.equals("1")){
		    Intent intent = new Intent(this.activity.context, WithCommentActivity.class);
		    intent.putExtra("from", "comment");
		    this.activity.startActivity(intent);
		    this.activity.token = "0";
			// tagText is hidden only once both userId2 and token have been reset to "0".
			if(this.activity.userId2.equals("0") && this.activity.token.equals("0")){
				this.activity.tagText.setVisibility(View.GONE);
			}
		}else{
			Intent intent = new Intent(this.activity.context, PostFilterActivity.class);
			intent.putExtra("urlflag", "我评论的");
			this.activity.startActivity(intent);
		}
		this.activity.tagPopup.dismiss();
	}
}
