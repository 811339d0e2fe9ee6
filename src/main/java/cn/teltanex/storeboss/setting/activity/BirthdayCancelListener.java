/*
 * Handles the cancel button of the birthday date dialog. It passes true to
 * NumberFormatUtils.setShowing for that dialog, the same value BirthdayConfirmListener passes when
 * it accepts a date.
 */
package cn.teltanex.storeboss.setting.activity;

import android.content.DialogInterface;

import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;

class BirthdayCancelListener implements DialogInterface.OnClickListener {
	
	final BirthdayClickListener birthdayClickListener;
	
	BirthdayCancelListener(BirthdayClickListener listener) {
		birthdayClickListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		NumberFormatUtils.setShowing(dialog, true);
	}
	
}
