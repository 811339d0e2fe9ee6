/*
 * Closes the given AddTagActivity whenever the view this listener is attached to is clicked.
 */
package cn.teltanex.storeboss.message.activity;

import android.view.View;

class AddTagClickListener implements View.OnClickListener{
	final AddTagActivity addTagActivity;
	AddTagClickListener(AddTagActivity activity){
		this.addTagActivity=activity;
	}
	@Override
	public void onClick(View v) {
		addTagActivity.closeActivity();
	}
}
