/*
 * Static helpers shared by the order tests: signing in the boss, reading orders straight from
 * StubServer's store, and reading what the list screens draw. Row reading goes through rowsOf,
 * which strips the header wrapper, so count, rows and row all index data rows. count returns -1
 * while a list has no adapter, so waitFor keeps polling instead of failing. addOrders copies the
 * seeded order 70009 to enlarge the store before a screen starts.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowDialog;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import stubserver.StubServer;

/** Shared steps of the order tests: the boss of store 2001 drives the order screens. */
final class OrderScreens {
    private OrderScreens() {
    }

    /**
     * Must run before any screen starts. It signs in user 10002 of store 2001 and sets
     * item_sales_uid to an empty string so no earlier value carries over.
     */
    static void signInBoss() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
        TestSupport.seededPosition("10002");
        PrefsHelper.putString("item_sales_uid", "");
    }

    /** Presses the confirm button of the dialog on top. */
    static void confirm() {
        // Acts on the latest dialog Robolectric recorded, so call it right after the click that
        // opened that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    static JsonObject order(String id) {
        return StubServer.store.find("storeOrders", "orderId", id);
    }

    static String status(String id) {
        return order(id).get("orderStatus").getAsString();
    }

    /** The list's own adapter, without the header rows. */
    static ListAdapter rowsOf(PullToRefreshListView list) {
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static int count(PullToRefreshListView list) {
        // Returns -1 while the list has no adapter yet, so a wait for any row count, even 0,
        // cannot pass before the adapter is set.
        return rowsOf(list) == null ? -1 : rowsOf(list).getCount();
    }

    static PullToRefreshListView waitRows(Activity a, int id, int rows) {
        PullToRefreshListView list = a.findViewById(id);
        // Polls until the count is exactly rows. A list that grows past that number between two
        // checks never matches.
        TestSupport.waitFor(() -> count(list) == rows);
        return list;
    }

    /** The visible texts of a row as the list draws it, joined by "|". */
    static String row(ListAdapter adapter, int position, ViewGroup parent) {
        StringBuilder sb = new StringBuilder();
        // getView with a null convertView builds a fresh row, so the texts are the ones bound for
        // this position, not those of a recycled view.
        collect(adapter.getView(position, null, parent), sb);
        return sb.toString();
    }

    static String rows(PullToRefreshListView list) {
        StringBuilder sb = new StringBuilder();
        ListView lv = list.getRefreshableView();
        for (int i = 0; i < rowsOf(list).getCount(); i++) {
            // Each row ends with a newline and each visible text with "|", so callers can count
            // how often a text appears across rows.
            sb.append(row(rowsOf(list), i, lv)).append('\n');
        }
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        // A hidden view skips its whole subtree, so texts inside a gone container are left out
        // even if they are visible themselves.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Adds store orders of a status (newer than the seed) for paging. */
    static void addOrders(int n, String status) {
        for (int i = 0; i < n; i++) {
            // Each order starts as a deep copy, so the seed record is left unchanged. With n = 25
            // the copies get ids 79000 to 79024, orderSn SNX0 to SNX24, and order times one second
            // apart.
            JsonObject o = order("70009").deepCopy();
            o.addProperty("orderId", String.valueOf(79000 + i));
            o.addProperty("orderSn", "SNX" + i);
            o.addProperty("orderStatus", status);
            o.addProperty("orderTime", String.valueOf(1718000000 + i));
            StubServer.store.insert("storeOrders", o);
        }
    }
}
