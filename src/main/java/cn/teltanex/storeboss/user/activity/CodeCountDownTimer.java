/*
 * Countdown that shows the remaining seconds on the activity's resend view, then restores the
 * retry label when time runs out.
 */
package cn.teltanex.storeboss.user.activity;

import android.os.CountDownTimer;

/**
 * Countdown timer for resend button
 */
class CodeCountDownTimer extends CountDownTimer {

    final RegisterInputCodeActivity activity;

    public CodeCountDownTimer(RegisterInputCodeActivity registerInputCodeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerInputCodeActivity;
    }

    @Override
    public void onFinish() {
        // ResendCodeClickListener2 only sends a new request when the view shows exactly this
        // label, so the two strings must stay identical.
        activity.resendView.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59,400 ms left shows 59S.
        activity.resendView.setText(millisUntilFinished / 1000 + "S");
    }
}
