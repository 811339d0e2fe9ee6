/*
 * Countdown shown in TestEditActivity's resendText. Each tick shows the whole seconds left
 * followed by "S", and at the end the text goes back to a fixed resend label.
 */
package cn.teltanex.storeboss.user.activity;

import android.os.CountDownTimer;

class SmsCountdownTimer extends CountDownTimer {
    public SmsCountdownTimer(TestEditActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    final TestEditActivity activity;

    @Override
    public void onFinish() {
        activity.resendText.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59900 ms left shows "59S".
        activity.resendText.setText(millisUntilFinished / 1000 + "S");
    }

}
