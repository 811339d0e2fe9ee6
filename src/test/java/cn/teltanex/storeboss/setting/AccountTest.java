/*
 * Robolectric tests for the account screen and the phone-binding screen, run against the stub
 * server with user 10001 signed in. MyAccountActivity shows the masked phone and opens
 * BindAccountActivity, and the binding steps are send code, enter code, password and confirmation,
 * then submit. The tests read issued codes from StubServer.store.codes and check the stored user
 * and later sign-ins. fill runs the normal binding sequence, including the wait for the code-sent
 * toast. Windows are closed after each test.
 */
package cn.teltanex.storeboss.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.setting.activity.BindAccountActivity;
import cn.teltanex.storeboss.setting.activity.MyAccountActivity;
import stubserver.Store;
import stubserver.StubServer;

/** J18 my account and binding another phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * This suite signs in user 10001, whose phone is 13800000001; the binding tests treat that
     * number as the current account.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10001", "2", "2001", "0", "0");
    }

    /** Stops a code button's countdown. */
    @After
    public void tearDown() {
        TestSupport.closeWindows();
    }

    @Test
    public void changingThePhoneMakesItTheSignIn() throws Exception {
        // The phone number loads asynchronously and is shown masked, with only its first three and
        // last four digits: 13800000001 becomes "138****0001".
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        TextView phone = account.findViewById(R.id.act_account_phone_number_txt);
        TestSupport.waitFor(() -> "138****0001".equals(phone.getText().toString()));
        assertEquals("高", ((TextView) account.findViewById(R.id.act_account_level_txt)).getText().toString());
        assertEquals("修改", ((TextView) account.findViewById(R.id.act_account_password_action_txt)).getText().toString());

        // The phone row opens the binding screen. The captured intent is used to build it, so any
        // extras the account screen sets are kept.
        account.findViewById(R.id.act_account_phone_rl).performClick();
        Intent open = shadowOf(account).getNextStartedActivity();
        assertEquals(BindAccountActivity.class.getName(), open.getComponent().getClassName());
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class, open).setup().get();
        fill(bind, "13900000009");
        bind.findViewById(R.id.act_bindaccount_btn_sub).performClick();
        // A successful submit finishes the screen with RESULT_OK, which makes it the point at
        // which to check the server.
        TestSupport.waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // The stored user now has the new phone number.
        assertEquals("13900000009", Store.str(StubServer.store.find("users", "uid", "10001"), "cellphone"));
        // Signing in with the new phone and the new password gives code "0", while the old phone
        // and old password now give "3".
        assertEquals("0", Login.code("13900000009", "654321"));
        assertEquals("3", Login.code("13800000001", "123456"));
    }

    @Test
    public void aPhoneOfAnotherAccountIsTakenOnlyAfterConfirming() {
        // type 1 together with the current number sets the screen up for changing the phone of
        // this account.
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                new Intent().putExtra("type", 1).putExtra("number", "13800000001")).setup().get();
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_phone)).setText("13800000002");
        // 13800000002 belongs to another account, so asking for a code must raise a confirmation
        // first.
        bind.findViewById(R.id.act_et_sendcode).performClick();
        // The loading dialog shows first; wait for the question.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        // No code is issued until the user confirms.
        assertFalse(StubServer.store.codes.containsKey("13800000002"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TestSupport.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.store.codes.containsKey("13800000002"));
    }

    @Test
    public void phoneAndPasswordRules() {
        BindAccountActivity bind = Robolectric.buildActivity(BindAccountActivity.class,
                new Intent().putExtra("type", 1).putExtra("number", "13800000001")).setup().get();
        EditText phone = bind.findViewById(R.id.act_bindaccount_et_phone);
        // A 7-digit number keeps the send button disabled, and an 11-digit number enables it.
        phone.setText("1390000");
        assertFalse(bind.findViewById(R.id.act_et_sendcode).isEnabled());
        phone.setText("13900000009");
        assertTrue(bind.findViewById(R.id.act_et_sendcode).isEnabled());
        // The current account's own number is refused with a toast before any code is requested.
        phone.setText("13800000001");
        bind.findViewById(R.id.act_et_sendcode).performClick();
        TestSupport.waitFor(() -> "该手机已是您当前登录账号，请更换手机号绑定！".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) bind.findViewById(R.id.act_et_sms)).setText("123456");
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_password)).setText("654321");
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_confirm)).setText("654320");
        // The password and confirmation differ in their last digit, so submitting gives the
        // mismatch toast.
        bind.findViewById(R.id.act_bindaccount_btn_sub).performClick();
        TestSupport.waitFor(() -> "两次密码输入不一致，请重试".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_password)).setText("6543");
        // "6543" is shorter than 6 and also differs from the confirmation, yet the length toast
        // appears, so length is checked before the match.
        bind.findViewById(R.id.act_bindaccount_btn_sub).performClick();
        TestSupport.waitFor(() -> "密码至少6位".equals(ShadowToast.getTextOfLatestToast()));
        // Neither rule failure may close the screen.
        assertFalse(bind.isFinishing());
    }

    /** Types the phone, sends for a code, then types the code and a new password twice. */
    private static void fill(BindAccountActivity bind, String phone) {
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_phone)).setText(phone);
        // The code is only read after the send succeeds, because it is the stub store that issues
        // it for this phone.
        bind.findViewById(R.id.act_et_sendcode).performClick();
        // The screen's answer, not just the server's code: no reply is left for a later step.
        TestSupport.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.act_et_sms)).setText(StubServer.store.codes.get(phone));
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_password)).setText("654321");
        ((EditText) bind.findViewById(R.id.act_bindaccount_et_confirm)).setText("654321");
        // With all five fields filled, the submit button must be enabled.
        assertTrue(bind.findViewById(R.id.act_bindaccount_btn_sub).isEnabled());
    }
}
