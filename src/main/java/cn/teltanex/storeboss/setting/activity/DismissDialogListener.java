/*
 * Button handler for the bind-account prompt that only closes the dialog. Unlike
 * SendBindCodeListener, it sends no verification code request.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final BindAccountActivity bindAccountActivity;
	
	DismissDialogListener(BindAccountActivity activity) {
		bindAccountActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消提示绑定的对话框
		dialog.dismiss();
	}
	
}
