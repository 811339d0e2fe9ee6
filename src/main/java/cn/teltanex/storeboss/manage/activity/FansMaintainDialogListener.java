/*
 * Runs on the fan-maintenance dialog's button and updates the screen locally instead of reloading.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.DialogInterface;
import android.view.View;

import cn.teltanex.storeboss.R;

class FansMaintainDialogListener implements DialogInterface.OnClickListener {
	final MaintainRequestCallBack parent;

	FansMaintainDialogListener(MaintainRequestCallBack parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 本地更新粉丝维护状态
		dialog.dismiss();
		parent.parent.holder.actionIcon
				.setImageResource(R.drawable.store_defend);
		// Making the icon unclickable keeps the row from being tapped again; the activity then
		// shows the 30-day notice and rebuilds its views via initViews.
		parent.parent.holder.actionIcon.setClickable(false);
		parent.parent.adapter.activity.storeNameView.setVisibility(View.VISIBLE);
		parent.parent.adapter.activity.storeNameView.setText("距离下次粉丝维护还有30天");
		parent.parent.adapter.activity.initViews();
	}

}
