/*
 * Exercises the settings hub and its smaller screens against the stub server with a signed-in
 * user. It covers each row's navigation, logout and the launch that follows it, the version label
 * on the about and legal screens, and whether the reminder switches persist. Navigation is checked
 * through the intents Robolectric records, without running the started screens. Persistence is
 * checked by building a second instance, which must read the saved state.
 */
package cn.teltanex.storeboss.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.pubblico.activity.WelcomeActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.setting.activity.AboutUsActivity;
import cn.teltanex.storeboss.setting.activity.FeedBackListActivity;
import cn.teltanex.storeboss.setting.activity.LegalNoticeActivity;
import cn.teltanex.storeboss.setting.activity.MessageReminderSettingActivity;
import cn.teltanex.storeboss.setting.activity.MyAccountActivity;
import cn.teltanex.storeboss.setting.activity.SettingActivity;
import cn.teltanex.storeboss.setting.activity.UserInfoActivity;
import cn.teltanex.storeboss.user.activity.LoginActivity;

/** J15 settings screen, J16 about us and legal notice, J21 message reminders. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    @Test
    public void eachEntryOpensItsScreen() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // rows and screens are paired by index: each row must start the screen at the same
        // position.
        int[] rows = {R.id.user_info_layout, R.id.my_acount_layout, R.id.setting_entry_layout,
                R.id.feed_back_layout, R.id.about_us_layout, R.id.legal_notice_text};
        Class<?>[] screens = {UserInfoActivity.class, MyAccountActivity.class, MessageReminderSettingActivity.class,
                FeedBackListActivity.class, AboutUsActivity.class, LegalNoticeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each loop pass reads the one
            // its own click started.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // The cache size label stays hidden on this screen.
        assertEquals(View.GONE, a.findViewById(R.id.cache_size).getVisibility());
    }

    @Test
    public void logoutForgetsTheUserAndTheStartOpensLogin() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.loginOut_User_btn).performClick();
        // The logout happens through the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("", PrefsHelper.getString("pref_user_uid"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // These values are fixed before WelcomeActivity is built, so its start-up runs with known
        // values.
        PrefsHelper.putInt("firstime", 1);
        PrefsHelper.putInt("guidname", 5);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The welcome screen moves on after a delay. Idling the main looper for three seconds of
        // simulated time lets that step run, and with no uid stored it opens LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutUsAndLegalNoticeShowTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String version = ((TextView) about.findViewById(R.id.act_about_us_version_txt)).getText().toString();
        // The message argument prints the actual text if it does not start with V followed by a
        // digit.
        assertTrue(version, version.matches("V\\d.*"));
        LegalNoticeActivity legal = Robolectric.buildActivity(LegalNoticeActivity.class).setup().get();
        // The legal notice reuses the same view id and must show exactly the about screen's
        // version.
        assertEquals(version, ((TextView) legal.findViewById(R.id.act_about_us_version_txt)).getText().toString());
    }

    @Test
    public void reminderSwitchesPersist() {
        MessageReminderSettingActivity a = Robolectric.buildActivity(MessageReminderSettingActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.act_message_reminder_sound_cb)).performClick();
        ((CheckBox) a.findViewById(R.id.act_message_reminder_vibrate_cb)).performClick();
        // With sound and vibrate both turned off, the master switch is unchecked too.
        assertFalse(((CheckBox) a.findViewById(R.id.act_message_reminder_all_cb)).isChecked());

        // A second instance reads the stored state, which shows the clicks were saved rather than
        // only displayed.
        MessageReminderSettingActivity again = Robolectric.buildActivity(MessageReminderSettingActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.act_message_reminder_sound_cb)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.act_message_reminder_vibrate_cb)).isChecked());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings hub summarises the reminders as closed once both are off.
        assertEquals("已关闭", ((TextView) setting.findViewById(R.id.message_status_text)).getText().toString());

        ((CheckBox) again.findViewById(R.id.act_message_reminder_all_cb)).performClick();
        // The master switch turns both back on, storing the string 1 in each preference.
        assertEquals("1", PrefsHelper.getString("message_sound"));
        assertEquals("1", PrefsHelper.getString("message_vibrate"));
    }
}
