/*
 * A send-code button that counts down from 60 seconds. startCountdown saves the current text,
 * detaches the phone watcher, disables the button, greys its text and schedules a task given this
 * button every 1000 ms, starting immediately. That task and the handler share remainingMillis,
 * suffix, normalText, phoneEdit and phoneWatcher. resetCountdown cancels the timer and restores
 * the full 60 seconds.
 */
package cn.teltanex.storeboss.pubblico.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import java.util.Timer;

/**
 * 获取验证码按钮: startCountdown 后按秒倒数(60秒), 倒数期间不可点;
 * 结束后按绑定的手机号输入框(满11位)恢复可点。
 */
public class TimeButton extends Button {

	static final long COUNTDOWN_MILLIS = 60000;

	long remainingMillis = COUNTDOWN_MILLIS;
	String suffix = "秒后重新获取";
	String normalText;
	EditText phoneEdit;
	TextWatcher phoneWatcher;
	final Handler handler = new CountdownHandler(this);
	private Timer timer;

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 手机号输入框和它的监听: 倒数期间摘下监听, 免得输入时把按钮又变成可点
	 */
	public void bindPhoneInput(EditText phoneEdit, TextWatcher phoneWatcher) {
		this.phoneEdit = phoneEdit;
		this.phoneWatcher = phoneWatcher;
	}

	public void startCountdown() {
		// A non-null timer means a countdown is running, so repeat calls are ignored.
		if (timer != null) {
			return;
		}
		normalText = getText().toString();
		if (phoneEdit != null) {
			phoneEdit.removeTextChangedListener(phoneWatcher);
		}
		setEnabled(false);
		setTextColor(Color.parseColor("#cccccc"));
		remainingMillis = COUNTDOWN_MILLIS;
		timer = new Timer();
		timer.schedule(new CountdownTimerTask(this), 0, 1000);
	}

	void resetCountdown() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		remainingMillis = COUNTDOWN_MILLIS;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching cancels the timer so it stops ticking for a view that is gone.
		resetCountdown();
	}
}
