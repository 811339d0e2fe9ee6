/*
 * Shows the update text with three buttons, and the dialog handles its own clicks. The Wi-Fi and
 * mobile buttons call whichever listener was set for them, passing this dialog and BUTTON_POSITIVE
 * in both cases, so a caller can tell them apart only by which listener runs. The cancel button,
 * or a button with no listener, just dismisses the dialog.
 */
package cn.teltanex.storeboss.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

/**
 * 版本更新对话框: 更新内容, WiFi下载 / 流量下载 / 以后再说
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

	private OnClickListener wifiListener;
	private OnClickListener mobileListener;

	/**
	 * setContentView runs first so that the button lookups below, and setContent later, can find
	 * their views.
	 */
	public UpdateDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_update);
		findViewById(R.id.update_wifi_button).setOnClickListener(this);
		findViewById(R.id.update_mobile_button).setOnClickListener(this);
		findViewById(R.id.update_cancel_button).setOnClickListener(this);
	}

	public void setContent(String content) {
		((TextView) findViewById(R.id.update_content_text)).setText(content);
	}

	public void setWifiListener(OnClickListener listener) {
		wifiListener = listener;
	}

	public void setMobileListener(OnClickListener listener) {
		mobileListener = listener;
	}

	@Override
	public void onClick(View v) {
		OnClickListener listener = null;
		if (v.getId() == R.id.update_wifi_button) {
			listener = wifiListener;
		} else if (v.getId() == R.id.update_mobile_button) {
			listener = mobileListener;
		}
		if (listener != null) {
			// The dialog stays open here; the listener must dismiss it if it should close.
			listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
		} else {
			dismiss();
		}
	}
}
