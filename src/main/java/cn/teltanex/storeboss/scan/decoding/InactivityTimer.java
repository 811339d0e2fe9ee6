/*
 * Gives the capture InactivityTimer start and cancel names. start restarts the five-minute
 * countdown from zero, and cancel stops it.
 */
package cn.teltanex.storeboss.scan.decoding;

import android.app.Activity;

/**
 * 扫码界面无操作计时（同 scan.capture.InactivityTimer），start/cancel 对应界面的恢复/暂停
 */
public class InactivityTimer extends cn.teltanex.storeboss.scan.capture.InactivityTimer {

	public InactivityTimer(Activity activity) {
		super(activity);
	}

	public void start() {
		onResume();
	}

	public void cancel() {
		onPause();
	}
}
