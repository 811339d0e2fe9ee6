/*
 * Screen for entering the SMS code sent to the phone number in the "phone" extra. On creation it
 * shows that number in the hint, starts a 60-second SmsCountdownTimer and attaches a text watcher,
 * a resend handler and a submit handler to its views. The timer is cancelled in onDestroy, so it
 * stops updating the screen once the activity is destroyed.
 */
package cn.teltanex.storeboss.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

public class TestEditActivity extends BaseActivity {
    /**
     * These fields are package-private, so the listener classes built with this activity can read
     * the views and the phone number.
     */
    MyEditText codeEdit;
    Button submitButton;
    TextView resendText;
    String phone;
    Context context;
    private TextView hintText;
    private SmsCountdownTimer countDownTimer;
    /**
     * The watcher is created during field initialization, before onCreate runs. It is attached to
     * codeEdit only in initViews, after the views exist.
     */
    private TextWatcher textWatcher = new TestEditTextWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_edit);
        showTitle("重置密码");
        showBackButton();
        context = this;
        // The phone number must be read before initViews, which puts it into the hint text.
        phone = getIntent().getStringExtra("phone");
        initViews();
    }

    private void initViews() {
        codeEdit = (MyEditText) findViewById(R.id.edt_et_code_liveness);
        submitButton = (Button) findViewById(R.id.activity_liveness_time);
        resendText = (TextView) findViewById(R.id.tv_ok);
        hintText = (TextView) findViewById(R.id.tv_message);
        codeEdit.addTextChangedListener(textWatcher);
        hintText.setText("验证码已发送至\n" + phone);
        // 60000 ms total with a tick every 1000 ms, so it gives about sixty one-second updates.
        countDownTimer = new SmsCountdownTimer(this, 60000, 1000);
        countDownTimer.start();
        resendText.setOnClickListener(new ImageLoadClickListener(this));
        submitButton.setOnClickListener(new TestEditSubmitListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(context);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
