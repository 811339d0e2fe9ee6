package cn.teltanex.storeboss.manage.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;

/** Shared steps of the store-management tests: the boss of store 2001 drives the screens. */
final class ManageScreens {
    private ManageScreens() {
    }

    static void signInBoss() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
    }

    static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen this one opened, checked by class. */
    static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("opened " + next);
        }
        return next;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void clickRight(Activity a) {
        a.findViewById(R.id.header_btn_right_text).performClick();
    }

    /** Confirms the message dialog on top, once a reply has shown it. */
    static void confirm() {
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.confirm_button) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    static void expectToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A small picture file, as the camera or album hands one back. */
    static File picture() throws Exception {
        File file = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
