/*
 * Dialog button listener for a JavaScript alert. It confirms the held JsResult so the page
 * resumes, then dismisses the dialog.
 */
package cn.teltanex.storeboss.pubblico.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertConfirmListener implements DialogInterface.OnClickListener {
	
	final CommonWebChromeClient owner;
	final JsResult result;
	
	JsAlertConfirmListener(CommonWebChromeClient owner, JsResult result){
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
		dialog.dismiss();
	}
	
}
