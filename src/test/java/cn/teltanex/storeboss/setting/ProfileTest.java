/*
 * Checks the profile screens end to end. Edits made in UserInfoActivity and its nickname editor
 * are saved to the stub server, then read back by a freshly opened UserInfoActivity. An album pick
 * is uploaded as the avatar, and the nickname editor enforces its rules. Activities are built one
 * at a time, and results between them are forwarded by hand with receiveResult. open waits for the
 * profile to load before any assertion.
 */
package cn.teltanex.storeboss.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.setting.activity.ModifyNickNameActivity;
import cn.teltanex.storeboss.setting.activity.UserInfoActivity;
import stubserver.Store;
import stubserver.StubServer;

/** J20 profile: nickname, gender, birthday, avatar. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    @Test
    public void savedChangesAreWhatTheNextUserInfoReturns() {
        UserInfoActivity info = open();
        // These are the values loaded for the signed-in user before any edit.
        assertEquals("男", text(info, R.id.usre_info_female));
        assertEquals("1982-03-12", text(info, R.id.birthday_text));

        info.findViewById(R.id.user_info_nickname_row).performClick();
        // The row starts the nickname editor for a result; the captured intent builds that editor,
        // which shows the current nickname.
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        ModifyNickNameActivity nick = Robolectric.buildActivity(ModifyNickNameActivity.class, edit.intent).setup().get();
        EditText name = nick.findViewById(R.id.act_modify_nickname_et);
        assertEquals("王店长", name.getText().toString());
        name.setText("王老板");
        nick.findViewById(R.id.header_btn_right_text).performClick();
        // Robolectric does not carry the editor's result back, so its result code and intent are
        // handed to the profile screen here.
        shadowOf(info).receiveResult(edit.intent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());

        info.findViewById(R.id.usre_info_female).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_gender_female).performClick();

        info.findViewById(R.id.user_info_birthday_row).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(1985, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> "1985-06-20".equals(text(info, R.id.birthday_text)));

        info.findViewById(R.id.btn_user_info_save).performClick();
        // Waits for the save to finish the screen before the screen is reopened.
        TestSupport.waitFor(info::isFinishing);

        // A new screen reloads the profile, so these values show the edits were stored, not just
        // displayed.
        UserInfoActivity next = open();
        assertEquals("王老板", text(next, R.id.user_info_nickname_text));
        assertEquals("女", text(next, R.id.usre_info_female));
        assertEquals("1985-06-20", text(next, R.id.birthday_text));
    }

    @Test
    public void aPickedAvatarIsUploadedAndKept() throws Exception {
        UserInfoActivity info = open();
        info.findViewById(R.id.user_info_avatar_row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.toAlbum).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        File photo = new File(info.getFilesDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3, 4});
        }
        ArrayList<String> photos = new ArrayList<>();
        photos.add("file://" + photo.getPath());
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", photos));
        TestSupport.waitFor(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored avatar must point under the stub server's /img/ path, which shows the upload
        // reached the server.
        assertTrue(Store.str(StubServer.store.find("users", "uid", "10002"), "avatar").startsWith(StubServer.base() + "/img/"));
    }

    @Test
    public void nicknameRules() {
        ModifyNickNameActivity nick = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        EditText name = nick.findViewById(R.id.act_modify_nickname_et);
        name.setText("");
        // An empty nickname is refused with a toast, and the editor stays open.
        nick.findViewById(R.id.header_btn_right_text).performClick();
        TestSupport.waitFor(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nick.isFinishing());
        name.setText("一二三四五六七八九十一二三四五六七八");
        // Eighteen characters are typed but only sixteen are kept, so the field caps the
        // nickname's length.
        assertEquals(16, name.getText().length());
    }

    private static UserInfoActivity open() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The nickname label stays empty until the profile arrives; waiting on it keeps assertions
        // from reading an unloaded screen.
        TestSupport.waitFor(() -> text(info, R.id.user_info_nickname_text).length() > 0);
        return info;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
