/*
 * Drives the resend label of RefindPasswordActivity. Each tick writes the whole seconds left
 * followed by "S", so 59400 ms left becomes 59 and shows "59S". When it finishes, the label
 * returns to "重新获取", which ResendCodeClickListener checks.
 */
package cn.teltanex.storeboss.user.activity;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
    final RefindPasswordActivity activity;

    public ResendCountDownTimer(RefindPasswordActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.resendView.setText("重新获取");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.resendView.setText(millisUntilFinished / 1000 + "S");
    }
}
