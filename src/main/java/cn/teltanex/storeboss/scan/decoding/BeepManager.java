/*
 * Gives the same beep and vibration as the capture BeepManager under the decoding package and adds
 * nothing.
 */
package cn.teltanex.storeboss.scan.decoding;

import android.app.Activity;

/**
 * 扫码成功时响一声并振动（同 scan.capture.BeepManager）
 */
public class BeepManager extends cn.teltanex.storeboss.scan.capture.BeepManager {

	public BeepManager(Activity activity) {
		super(activity);
	}
}
