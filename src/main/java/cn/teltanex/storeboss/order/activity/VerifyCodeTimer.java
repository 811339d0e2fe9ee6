/*
 * Countdown that drives the send-code label of BConfirmOrderActivity. On each tick it greys the
 * label and shows the seconds left. When it finishes, it puts back the send-code text and the
 * orange colour.
 */
package cn.teltanex.storeboss.order.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

class VerifyCodeTimer extends CountDownTimer {
    final BConfirmOrderActivity activity;

    public VerifyCodeTimer(BConfirmOrderActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tvSendCode.setText("发送验证码");
        activity.tvSendCode.setTextColor(Color.parseColor("#ff973f"));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvSendCode.setTextColor(Color.parseColor("#cccccc"));
        // Integer division drops the fraction, so 59500 ms left shows as 59 and the last second
        // shows as 0.
        activity.tvSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
    }
}
