/*
 * A borderless dialog with optional message text, confirm and cancel buttons, and caller-supplied
 * click callbacks. Each constructor inflates a layout and then sizes the window to 80% of the
 * screen width. Button texts and listeners are stored by setters and applied to the buttons only
 * in show, so setters should run before show. Clicks arrive at onClick, which forwards them to the
 * stored callbacks with the button id as the which argument.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;

/**
 * Dialog 实现类
 * 
 *
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

	/**
	 * Kept to read display metrics when sizing the window.
	 */
	private Context context;

	/**
	 * Holds the most recent text passed to setMessage or setAltMessage. It is written here but not
	 * read within this class.
	 */
	private CharSequence message;
	private OnClickListener confirmListener;
	private OnClickListener cancelListener;
	/**
	 * A value of 0 means the layout's own text size is kept.
	 */
	private float messageTextSize = 0;

	/**
	 * An empty string means the layout's button text is kept.
	 */
	private String confirmText = "";
	private String cancelText = "";

	public MessageDialog(Context context) {
		super(context, R.style.Dialog_No_Border);
		this.setContentView(R.layout.message_dialog_layout);
		this.context = context;
		this.initViews();
		
	}

	public MessageDialog(Context context, int layoutResID) {
		super(context, R.style.Dialog_No_Border);
		this.setContentView(layoutResID);
		this.context = context;
		this.initViews();
	}
	
	/**
	 * Uses the splash layout and puts the given string into the title label, not the message view.
	 */
	public MessageDialog(Context context, String message) {
		super(context, R.style.Dialog_No_Border);
		this.setContentView(R.layout.message_dialog_layout_for_splash);
		this.context = context;
		this.initViews();
		((TextView)this.findViewById(R.id.title_label)).setText(message);
	}

	private void initViews() {
		Window window = this.getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		View view = window.getDecorView();
		view.setBackgroundResource(android.R.color.transparent);
		/* 设置弹出窗显示尺寸 */
		DisplayMetrics d = context.getResources().getDisplayMetrics();
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Example: on a 1080-pixel-wide display the dialog is 864 pixels wide, and its height
		// follows the content.
		p.width = (int) (d.widthPixels * 0.8);
		window.setAttributes(p);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		window.setWindowAnimations(R.style.Dialog_Animation_Fade);
		
		this.setCanceledOnTouchOutside(true);
	}

	@Override
	public void setTitle(CharSequence title) {
		((TextView)this.findViewById(R.id.title_label)).setText(title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// With no cancel callback the dialog dismisses itself. A callback that wants the
			// dialog closed must dismiss it.
			case R.id.cancel_button:
				if (this.cancelListener != null) {
					this.cancelListener.onClick(this, R.id.cancel_button);
				} else {
					this.dismiss();
				}
				break;
			case R.id.confirm_button:
				// With no confirm callback a confirm tap does nothing and the dialog stays open.
				if (this.confirmListener != null) {
					this.confirmListener.onClick(this, R.id.confirm_button);
				}
				break;
		}
	}

	@Override
	public void show() {
		// A layout without a confirm or cancel button is tolerated here through the null checks.
		Button confirmButton = (Button)this.findViewById(R.id.confirm_button);
		if (confirmButton != null) {
			// Only non-empty stored texts override the layout's labels, matching the setters that
			// reject empty input.
			if (!this.confirmText.equals("")) {
				confirmButton.setText(this.confirmText);
			}
			confirmButton.setOnClickListener(this);
		}

		Button cancelButton = (Button)this.findViewById(R.id.cancel_button);
		if (cancelButton != null) {
			if (!this.cancelText.equals("")) {
				cancelButton.setText(this.cancelText);
			}
			cancelButton.setOnClickListener(this);
		}
		super.show();
	}

	public void setMessage(CharSequence message) {
		// Null or empty input is ignored, leaving any earlier message in place.
		if (message != null && !"".equals(message)) {
			this.message = message;
			((TextView)this.findViewById(R.id.alt_message_view)).setVisibility(View.GONE);
			TextView messageView = (TextView)this.findViewById(R.id.message_view);
			if (messageView != null) {
				if (this.messageTextSize != 0) {
					messageView.setTextSize(this.messageTextSize);
				}
				messageView.setText(message);
			}
		}
	}

	/**
	 * Shows the text in the alternate view and hides the main message view, the reverse of
	 * setMessage.
	 */
	public void setAltMessage(CharSequence message) {
		if (message != null && !"".equals(message)) {
			this.message = message;
			TextView messageView = (TextView)this.findViewById(R.id.alt_message_view);
			((TextView)this.findViewById(R.id.message_view)).setVisibility(View.GONE);
			messageView.setVisibility(View.VISIBLE);
			if (messageView != null) {
				if (this.messageTextSize != 0) {
					messageView.setTextSize(this.messageTextSize);
				}
				messageView.setText(message);
			}
		}
	}

	/**
	 * 设置取消按钮回调
	 * 
	 * @param listener
	 */
	public void setCancelListener(android.content.DialogInterface.OnClickListener listener) {
		this.cancelListener = listener;
	}

	/**
	 * 设置确定按钮回调
	 * 
	 * @param listener
	 */
	public void setConfirmListener(android.content.DialogInterface.OnClickListener listener) {
		this.confirmListener = listener;
	}

	/**
	 * 设置确定按钮文本
	 * 
	 * @param confirmText
	 */
	public void setConfirmText(String confirmText) {
		// Null or empty text is ignored, so the last non-empty value or the layout default stays.
		if (confirmText != null && !"".equals(confirmText)) {
			this.confirmText = confirmText;
		}

	}

	/**
	 * 设置取消按钮文本
	 * 
	 * @param cancelText
	 */
	public void setCancelText(String cancelText) {
		if (cancelText != null && !"".equals(cancelText)) {
			this.cancelText = cancelText;
		}
	}

	/**
	 * 隐藏取消按钮
	 */
	public void hideCancelButton() {
		((Button)this.findViewById(R.id.cancel_button)).setVisibility(View.GONE);
		// With the cancel button gone, the confirm button is given the background for a lone
		// button.
		this.findViewById(R.id.confirm_button).setBackgroundResource(R.drawable.lk_style_btn_confirm_single_selector);
	}
}
