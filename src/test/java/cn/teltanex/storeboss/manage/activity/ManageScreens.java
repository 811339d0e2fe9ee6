/*
 * Shared steps for the store-management tests: signing in as the boss of store 2001, pressing the
 * right header button, confirming a dialog once it shows, waiting for a toast, and making a
 * picture file.
 */
package cn.teltanex.storeboss.manage.activity;

import static cn.teltanex.storeboss.TestSupport.*;

import android.app.Activity;
import android.app.Dialog;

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

    static void clickRight(Activity a) {
        a.findViewById(R.id.header_btn_right_text).performClick();
    }

    /** Confirms the message dialog on top, once a reply has shown it. */
    static void confirm() {
        // The dialog opens only when a reply arrives, so the wait needs one that is showing and
        // has a confirm button. The latest dialog alone may still be an older or closed one.
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.confirm_button) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    static void expectToast(String text) {
        // Passes only once the latest toast has this text; an earlier toast with the same text
        // does not count.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A small picture file, as the camera or album hands one back. */
    static File picture() throws Exception {
        File file = File.createTempFile("pick", ".png");
        // Writes an 8 by 8 RGB image as PNG. The temp file is not deleted here.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }
}
