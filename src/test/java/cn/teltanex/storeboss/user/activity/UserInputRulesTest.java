/*
 * Checks the text-watcher rules on the sign-up, password-recovery and login screens. Each input is
 * typed in steps, and the linked button must be enabled or disabled after each step. Activities
 * come from UserJobsTest.start, and setUp signs out first.
 */
package cn.teltanex.storeboss.user.activity;

import static cn.teltanex.storeboss.user.activity.UserJobsTest.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the watchers enforce: a button is enabled only for a well-formed input. */
@RunWith(RobolectricTestRunner.class)
public class UserInputRulesTest {

    @Before
    public void setUp() {
        UserJobsTest.signOut();
    }

    /** Types each text in turn and checks the button state it leaves. */
    static void rule(EditText input, Button button, Object... textThenEnabled) {
        // Arguments come in pairs, text then expected state, hence the step of two; an odd count
        // throws on the missing last state.
        for (int i = 0; i < textThenEnabled.length; i += 2) {
            input.setText((String) textThenEnabled[i]);
            // The typed text is the assertion message, so a failure names the input that broke the
            // rule.
            assertEquals((String) textThenEnabled[i], textThenEnabled[i + 1], button.isEnabled());
        }
    }

    @Test
    public void phoneNeedsElevenDigits() {
        RegisterActivity reg = start(RegisterActivity.class, null);
        rule(reg.phoneInput, reg.nextButton, "", false, "1380000000", false, "13800000001", true);
        RefindPasswordPreActivity pre = start(RefindPasswordPreActivity.class, null);
        // This order also checks that a valid number cleared back to empty disables the button
        // again.
        rule(pre.phoneInput, pre.nextButton, "1380000000", false, "13800000001", true, "", false);
    }

    @Test
    public void codeNeedsSixDigits() {
        Intent phone = new Intent().putExtra("phone", "13800000001");
        RegisterInputCodeActivity reg = start(RegisterInputCodeActivity.class, phone);
        rule(reg.codeInput, reg.nextButton, "12345", false, "123456", true);
        RefindPasswordActivity refind = start(RefindPasswordActivity.class, phone);
        rule(refind.codeInput, refind.nextButton, "123456", true, "12345", false);
    }

    @Test
    public void passwordNeedsSixToSixteenCharacters() {
        RegisterInputPasswordActivity reg = start(RegisterInputPasswordActivity.class, null);
        // Six characters is the lower bound and the sixteen-character string the upper one; both
        // are accepted.
        rule(reg.passwordInput, reg.submitButton, "abc12", false, "abc123", true, "abcdefgh12345678", true);
        RefindPasswordResultActivity refind = start(RefindPasswordResultActivity.class, null);
        rule(refind.passwordInput, refind.submitButton, "abc12", false, "abc123", true);
    }

    @Test
    public void loginNeedsBothFields() {
        LoginActivity login = start(LoginActivity.class, null);
        rule(login.phoneInput, login.loginButton, "13800000001", false);
        // The button needs both fields, and a one-character password is already enough to enable
        // it.
        rule(login.passwordInput, login.loginButton, "1", true, "", false);
    }
}
