/*
 * Walks the account flows screen by screen against the stub server. These are signing up a new
 * phone, refusing bad codes and duplicate sign-ups, resetting a password, onboarding a store with
 * its location and photos, reviewing its application, and the standalone code screen. Robolectric
 * records started activities but does not launch them, so each step builds the next screen from
 * the intent the previous one started, via start and next. Codes and stored records are read
 * straight from StubServer.store. logIn tells the account's state by the screen a login leads to.
 */
package cn.teltanex.storeboss.user.activity;

import static cn.teltanex.storeboss.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.manage.activity.ChooseLocationActivity;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.MessageDialog;
import cn.teltanex.storeboss.user.entity.CheckProcess;
import stubserver.Store;
import stubserver.StubServer;

/** J11–J14: signing up, recovering a password, onboarding a store, the code screen. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    @Before
    public void setUp() {
        TestSupport.server();
        signOut();
    }

    /** PrefsHelper keeps its preferences across tests: no one is signed in at the start. */
    static void signOut() {
        UserPrefs.clear();
        PrefsHelper.remove("pref_temp_user_uid");
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through creation, start and resume, so its views and watchers
        // exist when the test types.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the screen the activity starts next and checks which one it is. */
    static Intent next(Activity a, Class<?> expected) {
        // peekNextStartedActivity leaves the intent in place, so polling does not lose it. The get
        // below then consumes it, so a later call sees the following start.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The target of the returned intent shows where a login sends the account: MainActivity, the
     * file-completion screen or the progress screen, depending on the account's state.
     */
    static Intent logIn(String phone, String password, Class<?> expected) {
        LoginActivity login = start(LoginActivity.class, null);
        login.phoneInput.setText(phone);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return next(login, expected);
    }

    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void j11_newPhoneRegistersThroughEveryStepAndCanLogIn() {
        // The seeded data does not hold this number, so registration can go all the way through.
        String phone = "13912345678";
        RegisterActivity reg = start(RegisterActivity.class, null);
        reg.phoneInput.setText(phone);
        reg.nextButton.performClick();
        RegisterInputCodeActivity codeScreen = start(RegisterInputCodeActivity.class, next(reg, RegisterInputCodeActivity.class));
        assertEquals("验证码已发送至\n" + phone, ((TextView) codeScreen.findViewById(R.id.input_code_phone)).getText().toString());
        codeScreen.codeInput.setText(StubServer.store.codes.get(phone));
        codeScreen.nextButton.performClick();
        RegisterInputPasswordActivity pw = start(RegisterInputPasswordActivity.class, next(codeScreen, RegisterInputPasswordActivity.class));
        pw.passwordInput.setText("secret88");
        pw.submitButton.performClick();
        RegisterSuccessActivity success = start(RegisterSuccessActivity.class, next(pw, RegisterSuccessActivity.class));
        JsonObject user = StubServer.store.find("users", "cellphone", phone);
        // Registration leaves the new account's uid in the temporary uid preference.
        assertEquals(Store.str(user, "uid"), PrefsHelper.getString("pref_temp_user_uid"));
        success.findViewById(R.id.bt_register_go).performClick();
        next(success, EmployeeAddYaoDian.class);

        // The new store owner logs in and is sent on to complete the store's file.
        RegisterCompleteFileActivity complete = start(RegisterCompleteFileActivity.class,
                logIn(phone, "secret88", RegisterCompleteFileActivity.class));
        // The file-completion screen's button leads to the same onboarding screen as the success
        // screen's button.
        complete.findViewById(R.id.bt_register_go).performClick();
        next(complete, EmployeeAddYaoDian.class);
    }

    @Test
    public void j11_wrongCodeIsRefusedAndARegisteredPhoneCannotSignUpAgain() {
        RegisterInputCodeActivity codeScreen = start(RegisterInputCodeActivity.class,
                new Intent().putExtra("phone", "13912345678"));
        // Issues a real code for the phone, so the refusal comes from a mismatch rather than from
        // a missing code.
        StubServer.store.newCode("13912345678");
        codeScreen.codeInput.setText("000000"); // sent codes are 100000-999999
        codeScreen.nextButton.performClick();
        toast("验证码错误");
        assertNull(shadowOf(codeScreen).getNextStartedActivity());

        RegisterActivity reg = start(RegisterActivity.class, null);
        reg.phoneInput.setText("13800000001");
        reg.nextButton.performClick();
        // 13800000001 is already registered, so a MessageDialog appears instead of a code; the
        // phone field is cleared and no code is stored.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(0, reg.phoneInput.length());
        assertNull(StubServer.store.codes.get("13800000001"));
    }

    @Test
    public void j12_passwordIsResetAndOnlyTheNewOneLogsIn() {
        String phone = "13800000001";
        RefindPasswordPreActivity pre = start(RefindPasswordPreActivity.class, null);
        pre.phoneInput.setText(phone);
        pre.nextButton.performClick();
        RefindPasswordActivity codeScreen = start(RefindPasswordActivity.class, next(pre, RefindPasswordActivity.class));
        codeScreen.codeInput.setText(StubServer.store.codes.get(phone));
        codeScreen.nextButton.performClick();
        RefindPasswordResultActivity result = start(RefindPasswordResultActivity.class, next(codeScreen, RefindPasswordResultActivity.class));
        result.passwordInput.setText("newpass9");
        result.submitButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // A used code does not stay in the store after the reset.
        assertNull(StubServer.store.codes.get(phone));

        LoginActivity login = start(LoginActivity.class, null);
        login.phoneInput.setText(phone);
        login.passwordInput.setText("123456");
        login.loginButton.performClick();
        // The seeded password 123456 is now refused with the wrong-password toast, before the new
        // one is tried.
        toast("密码错误");
        logIn(phone, "newpass9", MainActivity.class);
    }

    @Test
    public void j12_unregisteredPhoneGetsNoCode() {
        RefindPasswordPreActivity pre = start(RefindPasswordPreActivity.class, null);
        pre.phoneInput.setText("13911112222");
        pre.nextButton.performClick();
        toast("该手机号尚未注册，可返回注册");
        // No code is generated for a number that has no account.
        assertNull(StubServer.store.codes.get("13911112222"));
    }

    @Test
    public void j13_onboardingSubmitsTheStoreAndShowsItsProgress() throws Exception {
        // Builds a fresh account with drugstoreStatus 0 directly in the store and records it as
        // the temporary uid, so onboarding runs without the sign-up screens.
        JsonObject user = new JsonObject();
        user.addProperty("uid", "20001");
        user.addProperty("cellphone", "13912340000");
        user.addProperty("passwordMd5", Store.md5("secret88"));
        user.addProperty("userType", "1");
        user.addProperty("drugstoreStatus", "0");
        StubServer.store.insert("users", user);
        PrefsHelper.putString("pref_temp_user_uid", "20001");

        EmployeeAddYaoDian a = start(EmployeeAddYaoDian.class, new Intent().putExtra("name", "张三").putExtra("phone", "13912340000"));
        ((TextView) a.findViewById(R.id.editText1)).setText("百草堂药房");
        ((TextView) a.findViewById(R.id.editText3)).setText("0571-88886666");
        // Submitting before a location is picked is refused with a toast that asks for the locate
        // button.
        a.findViewById(R.id.register_button).performClick();
        toast("请通过定位按钮获取药店经纬度");

        a.findViewById(R.id.location_icon_im).performClick();
        Intent pick = next(a, ChooseLocationActivity.class);
        // The location screen's reply is delivered by hand, with address, longitude, latitude and
        // city extras.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("location_address", "杭州市文二路1号")
                .putExtra("location_lng", "120.1").putExtra("location_lat", "30.2").putExtra("location_city", "杭州"));
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Each slot is uploaded and confirmed before the next. The supplier checks the field that
        // slot fills: slot 0 storeImagePath, then businessLicensePath, gspCertPath and
        // drugLicensePath.
        upload(a, 0, photo, () -> a.storeImagePath != null);
        upload(a, 1, photo, () -> a.businessLicensePath != null);
        upload(a, 2, photo, () -> a.gspCertPath != null);
        upload(a, 3, photo, () -> a.drugLicensePath != null);
        a.findViewById(R.id.register_button).performClick();
        Intent progress = next(a, RegisterProgressActivity.class);

        // The application is stored under the new uid, with the typed store name and the name from
        // the intent extras.
        JsonObject apply = StubServer.store.find("storeApplications", "uid", "20001");
        assertEquals("百草堂药房", Store.str(apply, "storeName"));
        assertEquals("张三", Store.str(apply, "name"));
        // certs lists three comma-separated entries although four photos were uploaded.
        assertEquals(3, Store.str(apply, "certs").split(",").length);
        // Submitting also moves the account's drugstoreStatus from 0 to 1.
        assertEquals("1", Store.str(user, "drugstoreStatus"));

        RegisterProgressActivity p = start(RegisterProgressActivity.class, progress);
        ListView list = (ListView) p.findViewById(R.id.listview);
        // The progress list fills after a server reply; two entries are expected, and the first is
        // marked as under review.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("百草堂药房", ((TextView) p.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("资料审核中", ((CheckProcess) list.getAdapter().getItem(0)).detail);
        // After submitting, logging in with this account leads to the progress screen.
        logIn("13912340000", "secret88", RegisterProgressActivity.class);
    }

    @Test
    public void j13_aRejectedApplicationShowsWhyAndCanBeSubmittedAgain() {
        RegisterProgressActivity p = start(RegisterProgressActivity.class,
                logIn("13800000005", "123456", RegisterProgressActivity.class));
        ListView list = (ListView) p.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Builds the first row from the adapter to read the rejection reason and the resubmit
        // link.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("营业执照照片不清晰", ((TextView) first.findViewById(R.id.tv_add2)).getText().toString());
        TextView again = (TextView) first.findViewById(R.id.tv_add4);
        assertEquals("重新提交", again.getText().toString());
        again.performClick();
        next(p, EmployeeAddYaoDian.class);
    }

    /** What the photo picker hands back for a slot, uploaded before the next slot is picked. */
    static void upload(EmployeeAddYaoDian a, int slot, File photo, BooleanSupplier done) {
        // Sets which slot the callback fills before the file is handed to it.
        a.photoSlotIndex = slot;
        new ImageSelectCallback(a).onFileReceived(photo);
        // Waiting here keeps the next call from changing photoSlotIndex while this upload is still
        // running.
        waitFor(done);
    }

    @Test
    public void j14_codeScreenPassesTheCodeOnAndShowsTheIcon() {
        // TestEditActivity receives the phone as an extra and passes it on together with the typed
        // code.
        TestEditActivity t = start(TestEditActivity.class, new Intent().putExtra("phone", "13800000001"));
        assertFalse(t.submitButton.isEnabled());
        t.codeEdit.setText("123456");
        assertTrue(t.submitButton.isEnabled());
        t.submitButton.performClick();
        Intent result = next(t, RefindPasswordResultActivity.class);
        assertEquals("123456", result.getStringExtra("code"));
        assertEquals("13800000001", result.getStringExtra("phone"));
        // Index 2 of getCompoundDrawables is the right-hand drawable: it is absent at first and
        // set after the resend text is clicked.
        assertNull(t.codeEdit.getCompoundDrawables()[2]);
        t.resendText.performClick();
        assertNotNull(t.codeEdit.getCompoundDrawables()[2]);
    }
}
