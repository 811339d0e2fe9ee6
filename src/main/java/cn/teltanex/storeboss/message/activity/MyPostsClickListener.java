/*
 * Handles the my-posts entry of the tag popup. When userId2 is "1", it opens WithCommentActivity
 * for posts and resets userId2 to "0"; otherwise it opens the post filter for the user's posts.
 */
package cn.teltanex.storeboss.message.activity;

import android.content.Intent;
import android.view.View;

class MyPostsClickListener implements View.OnClickListener {
	final MicroCommunityActivity activity;
	
	MyPostsClickListener(MicroCommunityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if(this.activity.userId2.equals("1")){
		    Intent intent = new Intent(this.activity.context, WithCommentActivity.class);
		    intent.putExtra("from", "post");
		    this.activity.startActivity(intent);
		    this.activity.userId2 = "0";
			// tagText is hidden only once both userId2 and token have been reset to "0".
			if(this.activity.userId2.equals("0") && this.activity.token.equals("0")){
				this.activity.tagText.setVisibility(View.GONE);
			}
		}else{
			Intent intent = new Intent(this.activity.context, PostFilterActivity.class);
			intent.putExtra("urlflag", "我发布的");
			this.activity.startActivity(intent);
		}
		this.activity.tagPopup.dismiss();
	}
}
