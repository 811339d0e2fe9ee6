/*
 * Robolectric tests that drive the order list and order detail screens against StubServer's store
 * and check the order rules. The rules covered are the status tabs and their counts, paging in
 * steps of 20, the actions each status offers, and the codes the server returns for refused
 * requests. Each test starts from signInBoss, so every screen opens as user 10002 of store 2001.
 * Screens load asynchronously, so each check first polls with waitFor until the expected rows or
 * text appear, then reads the views through the OrderScreens helpers. code() skips the screens and
 * calls a StubServer route directly to read the JSON code it answers with.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.order.activity.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.order.adapter.StoreOrderListAdapter;
import stubserver.StubServer;

/** The rules the order jobs rest on: status tabs, paging by 20, the actions offered per status. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen below opens as user 10002 of store 2001 with the
        // item_sales_uid preference set to an empty string.
        signInBoss();
    }

    @Test
    public void statusTabsCountDispensingOrdersAndListOneStatusEach() {
        StoreOrderListActivity a = start(StoreOrderListActivity.class);
        ViewPager pager = a.findViewById(R.id.sales_time_pager);
        // The tab titles appear only after the load, so this waits until the third title carries
        // its count. Comparing earlier would see a pager with no adapter, or titles without the
        // count.
        waitFor(() -> pager.getAdapter() != null && "配药中（2）".equals(pager.getAdapter().getPageTitle(2)));
        // Five tabs in pager order. Only the third carries a count, here 2, which matches the two
        // rows expected on that tab below.
        assertEquals("全部|已付款|配药中（2）|送药中|已送达", titles(pager));

        pager.setCurrentItem(1);
        // After switching to tab 1, the first two pages found with order_list2 are expected to be
        // the paid list (3 rows) and the dispensing list (2 rows).
        waitFor(() -> statusPages(pager).size() >= 2 && count(statusPages(pager).get(0)) == 3
                && count(statusPages(pager).get(1)) == 2);
        String paid = rows(statusPages(pager).get(0));
        // Counts occurrences by splitting. Three rows that each show the paid text split into four
        // pieces, so length - 1 gives 3. A row showing that text twice would inflate the count.
        assertEquals(3, paid.split("已付款").length - 1);
        assertEquals(2, count(statusPages(pager).get(1)));
        assertTrue(rows(statusPages(pager).get(1)).contains("配药中"));
    }

    @Test
    public void listsPageByTwenty() {
        // Adds 25 status-50 orders. With the seeded orders the full list reaches 45, so the
        // expected totals are 20 after the first page, 40 after the second and 45 after the third.
        addOrders(25, "50");
        StoreOrderListActivity a = start(StoreOrderListActivity.class);
        PullToRefreshListView all = waitRows(a, R.id.lst_order_list, 20);
        // Each pull-up loads the next page of 20. That gives 40 here; the next pull finds only 5
        // left, giving 45.
        all.pullUpToRefresh();
        waitFor(() -> count(all) == 40);
        all.pullUpToRefresh();
        waitFor(() -> count(all) == 45);
        // A pull past the end must add nothing and must not leave the list stuck in its refreshing
        // state.
        all.pullUpToRefresh();
        assertEquals(45, count(all));
        assertTrue(!all.isRefreshing());
    }

    @Test
    public void detailOffersTheActionsOfItsStatus() {
        // Each string is the main action and the title-bar text joined by "|". An empty side means
        // that view is hidden: 70009 offers neither, and 70015 offers only the title-bar button.
        assertEquals("分配订单|", actions("70003"));
        assertEquals("用户已取货|关闭订单", actions("70004"));
        assertEquals("配药完成|关闭订单", actions("70005"));
        assertEquals("送达订单|", actions("70007"));
        assertEquals("用户已取货|", actions("70008"));
        assertEquals("|", actions("70009"));
        assertEquals("|审核进度", actions("70015"));

        // The closed order is checked separately. Its refund progress view is visible, and
        // clicking it opens ReturnGoodsProcessActivity with the same order id.
        NewOrderDetailActivity closed = start(NewOrderDetailActivity.class, "order_id", "70011");
        waitFor(() -> "已关闭".equals(text(closed, R.id.order_detail_status)));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.order_detail_refund_progress).getVisibility());
        closed.findViewById(R.id.order_detail_refund_progress).performClick();
        assertEquals("70011", next(closed, ReturnGoodsProcessActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void listOffersDeleteOnlyForFinishedAndDeliveryOnlyWhileDelivering() {
        StoreOrderListActivity a = start(StoreOrderListActivity.class);
        PullToRefreshListView all = waitRows(a, R.id.lst_order_list, 20);
        // rowsOf strips the header wrapper, so getItem(i) and getView(i) both index data rows. A
        // HeaderViewListAdapter would shift positions by the header count.
        StoreOrderListAdapter adapter = (StoreOrderListAdapter) rowsOf(all);
        for (int i = 0; i < adapter.getCount(); i++) {
            String st = adapter.getItem(i).getOrderStatus();
            View row = adapter.getView(i, null, all.getRefreshableView());
            // Statuses 50, 60, 70 and 90 count as finished and must show the bottom bar. Only
            // status 40 shows the delivery bar, and the assert message names the status of a
            // failing row.
            boolean finished = st.equals("50") || st.equals("60") || st.equals("70") || st.equals("90");
            assertEquals(st, finished, row.findViewById(R.id.hline_order_bottom_bar).getVisibility() == View.VISIBLE);
            assertEquals(st, st.equals("40"), row.findViewById(R.id.hline_delivery_order_bottom_bar).getVisibility() == View.VISIBLE);
        }
        // The server refuses to delete an open order or to deliver one not on its way.
        assertEquals("6", code("business/deleteOrder", "orderid", "70005"));
        assertEquals("6", code("business/delivery", "orderId", "70003"));
        assertEquals("40000", code("business/setOrderStatus", "orderId", "70001", "status", "70"));
    }

    @Test
    public void aWithdrawnCloseApplicationGivesTheOrderBackAndCannotBeWithdrawnTwice() {
        // Order 70015 has a pending close application with two pictures. Cancelling it finishes
        // the screen and puts the order back to status 30.
        CloseOrderDetailActivity d = start(CloseOrderDetailActivity.class, "orderId", "70015");
        waitFor(() -> "审核中".equals(text(d, R.id.text_status)));
        assertEquals(2, ((android.widget.GridView) d.findViewById(R.id.grid_pic)).getAdapter().getCount());
        d.findViewById(R.id.button_cancel).performClick();
        waitFor(d::isFinishing);
        assertEquals("30", status("70015"));
        // Withdrawing the same application a second time is answered with code 39. Closing 70009
        // is refused with 6, the same code used above for the delete and delivery refusals.
        assertEquals("39", code("business/cancelOrder", "uid", "10002", "orderid", "70015", "id", "71001"));
        assertEquals("6", code("business/closeOrder", "uid", "10002", "orderid", "70009", "reasonid", "1"));
    }

    /** The main action and the title-bar button a detail shows, joined by "|". */
    private static String actions(String id) {
        NewOrderDetailActivity d = start(NewOrderDetailActivity.class, "order_id", id);
        // A filled-in order number is taken as the sign that the detail has loaded, so the buttons
        // are read only after it appears.
        waitFor(() -> !text(d, R.id.order_detail_ordersn).isEmpty());
        View action = d.findViewById(R.id.action_button_container);
        // A hidden view contributes an empty string, so "|" alone means no action is shown.
        String main = action.getVisibility() == View.VISIBLE ? text(d, R.id.order_detail_after_sale_middle) : "";
        View right = d.findViewById(R.id.header_btn_right_text);
        return main + "|" + (right.getVisibility() == View.VISIBLE ? text(d, R.id.header_btn_right_text) : "");
    }

    private static String titles(ViewPager pager) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Puts "|" only between titles, so five tabs give four separators and no leading one.
            sb.append(i == 0 ? "" : "|").append(pager.getAdapter().getPageTitle(i));
        }
        return sb.toString();
    }

    /** The status pages the pager holds, in the order they were added. */
    private static List<PullToRefreshListView> statusPages(ViewGroup pager) {
        List<PullToRefreshListView> lists = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages without an order_list2 view are skipped, so indexes in the returned list are
            // not the pager's tab indexes.
            View list = pager.getChildAt(i).findViewById(R.id.order_list2);
            if (list != null) {
                lists.add((PullToRefreshListView) list);
            }
        }
        return lists;
    }

    /** The code the server replacement answers a request with. */
    private static String code(String route, String... params) {
        StringBuilder url = new StringBuilder(StubServer.base() + "/index.php?r=" + route);
        // Parameters are name/value pairs appended without URL encoding. An odd trailing name is
        // dropped by the i + 1 bound.
        for (int i = 0; i + 1 < params.length; i += 2) {
            url.append('&').append(params[i]).append('=').append(params[i + 1]);
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Reads the whole reply as UTF-8 JSON and returns its code field as a string. A
            // network or parse failure, or a reply without code (the null get throws), becomes an
            // AssertionError, so the test fails at this call.
            return JsonParser.parseString(reply).getAsJsonObject().get("code").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
