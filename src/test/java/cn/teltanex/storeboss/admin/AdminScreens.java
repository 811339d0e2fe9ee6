/*
 * Shared helpers for the head-office promotion tests: they sign in, wait for lists that server
 * replies build, turn list rows into text for comparison, and read rows straight from the
 * StubServer store to check what the screens wrote. Get a list through listOf before passing it to
 * row or rows, because a list inside a tab does not exist until its reply has built it. pickGoods
 * starts a chooser, clicks one goods row and returns the Intent the chooser finishes with.
 */
package cn.teltanex.storeboss.admin;

import static cn.teltanex.storeboss.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import stubserver.Store;
import stubserver.StubServer;

/** Shared steps of the head-office promotion tests: an admin drives the screens. */
final class AdminScreens {
    /**
     * The private constructor keeps the class from being instantiated, so only its static members
     * are used.
     */
    private AdminScreens() {
    }

    static void signInAdmin() {
        TestSupport.server();
        TestSupport.signIn("10003", "3", "2001", "1", "0");
    }

    static void clickRight(Activity a) {
        a.findViewById(R.id.header_btn_right_text).performClick();
    }

    /** The list once it shows count rows (a list in a tab exists only once the reply has built it). */
    static ListView listOf(Activity a, int id, int count) {
        // The condition looks the view up again on every poll, because the list may be missing at
        // first. It also tolerates an adapter that is not yet set, and it passes only at the exact
        // row count asked for.
        TestSupport.waitFor(() -> {
            ListView list = a.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count;
        });
        // The lookup is repeated after the wait, so the caller gets the list that met the
        // condition.
        return a.findViewById(id);
    }

    /** The row at a position as the list draws it. */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row view, detached from the screen,
        // so it can be read without scrolling.
        return list.getAdapter().getView(position, null, list);
    }

    /** The visible texts of a view tree, joined by "|". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // An INVISIBLE or GONE view is skipped together with all of its children. For example, a
        // hidden layout holding two TextViews adds nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            // Buttons and edit fields are TextViews too, so their text counts. Every text is
            // followed by '|', so the texts "A" and "B" give "A|B|", with the separator also at
            // the end.
            sb.append(((TextView) v).getText()).append('|');
        }
        // The walk goes depth-first, in child order, so the text order follows the layout order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        // Each row's texts end with '\n'. An adapter with no rows gives the empty string.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(row(list, i))).append('\n');
        }
        return sb.toString();
    }

    static void expectToast(String text) {
        // Only the most recent toast is compared, so an earlier toast with the same text does not
        // satisfy the wait.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A store's promotion goods row for one goods, or null. */
    static JsonObject promotionGoods(String storeId, String goodsId) {
        // The store's rows are filtered by storeId, and then the first row whose goodsId matches
        // is returned. When two rows share a goodsId, the later one is never seen.
        for (JsonObject row : StubServer.store.where("adminPromotionGoods", "storeId", storeId)) {
            if (Store.str(row, "goodsId").equals(goodsId)) {
                return row;
            }
        }
        return null;
    }

    static JsonObject header(String storeId, String type) {
        // This returns the first promotion row of the store with the given type, or null when
        // there is none.
        for (JsonObject row : StubServer.store.where("adminPromotions", "storeId", storeId)) {
            if (Store.str(row, "type").equals(type)) {
                return row;
            }
        }
        return null;
    }

    /** Picks goods at a position of the single chooser opened with these extras; returns its result. */
    static Intent pickGoods(Intent chooser, int position, int count) throws Exception {
        Activity c = start(chooser);
        ListView goods = listOf(c, R.id.good_list, count);
        // The click has no view, and it uses the position as the row id.
        goods.performItemClick(null, position, position);
        // The wait ends once the chooser has called finish, after which its result has been set.
        TestSupport.waitFor(c::isFinishing);
        return shadowOf(c).getResultIntent();
    }
}
