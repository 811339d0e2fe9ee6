/*
 * Helpers shared by the income tests. signIn maps a test uid to the store and flags that
 * TestSupport.signIn needs. The other methods act on whatever dialog or toast Robolectric's
 * shadows report as the latest, or read rows from StubServer.store. The dialog helpers always take
 * the most recent dialog, so a test must call them right after the step that opened it.
 */
package cn.teltanex.storeboss.income.activity;

import static cn.teltanex.storeboss.TestSupport.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import stubserver.StubServer;

/** Shared steps of the income tests. */
final class IncomeScreens {
    private IncomeScreens() {
    }

    /** Clerk 10001, boss 10002 (store 2001) or agent 10004 (store 2002). */
    static void signIn(String uid) {
        TestSupport.server();
        // Only uid 10004 gets store 2002 and a last argument of "1". Uid 10001 gets "2" as the
        // second argument, and every other uid, 10002 included, gets "3" and store 2001.
        String store = "10004".equals(uid) ? "2002" : "2001";
        TestSupport.signIn(uid, "10001".equals(uid) ? "2" : "3", store, "0", "10004".equals(uid) ? "1" : "0");
    }

    static void waitText(Activity a, int id, String expected) {
        // expected is the receiver, so a null text just fails the check, but a null expected would
        // throw.
        TestSupport.waitFor(() -> expected.equals(text(a, id)));
    }

    /** Presses the confirm button of the dialog on top and returns it. */
    static Dialog confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        // The condition always holds, so this call waits for no state and only gives
        // TestSupport.waitFor one pass after the click. The dialog is returned even if the click
        // dismissed it.
        TestSupport.waitFor(() -> true);
        return dialog;
    }

    /** The text of the tip dialog on top (message_dialog or warn_dialog layout). */
    static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.message_dialog_text);
        // Falls back to the title view for layouts without message_dialog_text. A dialog with
        // neither view yields "", but no dialog at all throws.
        text = text != null ? text : (TextView) dialog.findViewById(R.id.title);
        return text == null ? "" : text.getText().toString();
    }

    static String toast() {
        TestSupport.waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a day in the date dialog on top and presses its positive button. */
    static void pickDate(int year, int month, int day) {
        pickDate(R.id.datePicker, year, month, day);
    }

    static void pickDate(int pickerId, int year, int month, int day) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = dialog.findViewById(pickerId);
        // DatePicker.updateDate takes a zero-based month, so 0 is January.
        picker.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
    }

    static JsonObject row(String table, String field, String value) {
        return StubServer.store.find(table, field, value);
    }

    static String field(String table, String field, String value, String wanted) {
        return row(table, field, value).get(wanted).getAsString();
    }
}
