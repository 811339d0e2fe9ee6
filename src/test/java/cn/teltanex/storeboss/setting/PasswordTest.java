/*
 * Drives the three password screens under Robolectric against the stub server. Each outcome is
 * judged by toasts, by the confirm dialog, by whether the activity finishes, and by real logins
 * through Login.code. Every flow follows the same order: bad input first, checked by its toast,
 * then valid input, confirmDialog, and login checks. The phone reset reads the texted code
 * straight from StubServer.store.codes.
 */
package cn.teltanex.storeboss.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.setting.activity.ResetPasswordActivity;
import cn.teltanex.storeboss.setting.activity.SetPasswordActivity;
import stubserver.Store;
import stubserver.StubServer;

/** J19 passwords: set password, reset by phone, reset by email. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    /** Stops a code button's countdown. */
    @After
    public void tearDown() {
        TestSupport.closeWindows();
    }

    @Test
    public void aSetPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        SetPasswordActivity a = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        type(a, R.id.reset_password_input, "abc12");
        type(a, R.id.reset_password_input_confirm, "abc12");
        a.findViewById(R.id.reset_password_submit).performClick();
        // abc12 is five characters, so the too-short toast appears; the confirm field still holds
        // abc12 for the next step.
        TestSupport.waitFor(() -> "密码至少6位".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.reset_password_input, "abc123");
        a.findViewById(R.id.reset_password_submit).performClick();
        // The password now has six characters but the confirmation still differs, which gives the
        // mismatch toast.
        TestSupport.waitFor(() -> "两次输入的密码不一致，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Neither rejected attempt changed anything: the account still accepts its old password
        // 123456.
        assertEquals("0", Login.code("13800000002", "123456"));

        type(a, R.id.reset_password_input_confirm, "abc123");
        a.findViewById(R.id.reset_password_submit).performClick();
        // The screen finishes only after the dialog's confirm button is clicked.
        confirmDialog();
        assertTrue(a.isFinishing());
        assertEquals("0", Login.code("13800000002", "abc123"));
        // The tests treat code 2 as refused: the replaced password no longer works.
        assertEquals("2", Login.code("13800000002", "123456"));
    }

    @Test
    public void resetByPhoneWithTheTextedCode() throws Exception {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // The phone field may not exist right after setup, so the test waits for it before typing.
        TestSupport.waitFor(() -> a.findViewById(R.id.phone) != null);
        type(a, R.id.phone, "1380000000");
        // Ten digits leave the code button disabled.
        assertFalse(a.findViewById(R.id.code_button).isEnabled());
        type(a, R.id.phone, "13800000001");
        a.findViewById(R.id.code_button).performClick();
        TestSupport.waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Types a code known to differ from the one sent: 111111 if the stored code is 000000,
        // otherwise 000000.
        type(a, R.id.code, "000000".equals(StubServer.store.codes.get("13800000001")) ? "111111" : "000000");
        type(a, R.id.password, "newpass1");
        type(a, R.id.confirm, "newpass1");
        a.findViewById(R.id.submit_button).performClick();
        TestSupport.waitFor(() -> "验证码错误，请重试".equals(ShadowToast.getTextOfLatestToast()));

        type(a, R.id.code, StubServer.store.codes.get("13800000001"));
        a.findViewById(R.id.submit_button).performClick();
        confirmDialog();
        assertTrue(a.isFinishing());
        assertEquals("0", Login.code("13800000001", "newpass1"));
    }

    @Test
    public void resetByEmailMailsANewPassword() throws Exception {
        ResetPasswordActivity a = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        a.findViewById(R.id.type_email).performClick();
        ViewGroup container = a.findViewById(R.id.fragment_container);
        TestSupport.waitFor(() -> a.findViewById(R.id.email) != null);
        // Both forms use R.id.submit_button, so the lookup is scoped to the container's second
        // child to get the email form's button.
        View submit = container.getChildAt(1).findViewById(R.id.submit_button);
        type(a, R.id.username, "小李");
        type(a, R.id.email, "limin@example");
        submit.performClick();
        // The malformed address is refused with the email-format toast; the corrected one below
        // passes.
        TestSupport.waitFor(() -> "请输入正确的邮箱".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.email, "limin@example.com");
        submit.performClick();
        confirmDialog();
        assertTrue(a.isFinishing());
        // The stub server records the outgoing mail; exactly one must exist, and the password in
        // it must log in as 13800000001.
        List<JsonObject> mails = StubServer.store.where("mails", "email", "limin@example.com");
        assertEquals(1, mails.size());
        assertEquals("0", Login.code("13800000001", Store.str(mails.get(0), "password")));
    }

    /**
     * setText fires the field's text watchers, as typing would.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void confirmDialog() {
        // Waits until the latest dialog is showing and holds a confirm button, since it can appear
        // after the request completes.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.confirm_button) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }
}
