/*
 * Checks the rules behind the agent screens against the stub server's tables, signed in as agent
 * 10004 of store 2002. cart writes cart lines straight into agent_cart, and sums joins the figures
 * of the order screen into one string so that every change is checked in a single assertion. tab
 * switches an order-list tab and waits for its rows; act presses and confirms the first row's
 * button. pick sets a date through a screen's dialog and returns any toast, and found runs a
 * search and counts the results. One test signs in as store user 10002 partway through to change
 * an order from the store side.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.order.activity.AgentJobsTest.footer;
import static cn.teltanex.storeboss.order.activity.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import stubserver.StubServer;

/** The rules the agent screens rest on: cart sums, status tabs and their changes, date ranges. */
@RunWith(RobolectricTestRunner.class)
public class AgentRulesTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10004", "3", "2002", "0", "1");
    }

    /**
     * Inserts the line on the stub server without using any screen, so the order screen loads it
     * as existing cart contents; number and price are stored as strings.
     */
    static void cart(String cartId, String drugId, String num, String price) {
        JsonObject line = new JsonObject();
        line.addProperty("cartId", cartId);
        line.addProperty("uid", "10004");
        line.addProperty("storeId", "2002");
        line.addProperty("drugId", drugId);
        line.addProperty("drugNum", num);
        line.addProperty("drugPrice", price);
        StubServer.store.insert("agent_cart", line);
    }

    /**
     * Gives "count total|goods cut|cut|final", for example "共5件商品
     * 合计：￥124.50|-￥9.00|-￥10.00|￥105.50".
     */
    static String sums(CCreatOrderActivity a) {
        return footer(a, R.id.count) + footer(a, R.id.total_price) + "|" + footer(a, R.id.goods_cut_price) + "|"
                + footer(a, R.id.cut_price) + "|" + text(a, R.id.final_price);
    }

    @Test
    public void cartSumsFollowNumberChangesAndAStaleCartIsRefused() {
        cart("c1", "803", "4", "28.00");
        cart("c2", "801", "1", "12.50");
        // 4 × 28.00 = 112 and 1 × 12.50 give the total of 124.50 and the 9.00 goods cut in the
        // first sums.
        CCreatOrderActivity a = start(CCreatOrderActivity.class);
        ListView list = a.findViewById(R.id.order_list_view);
        waitFor(() -> a.cartList.size() == 2);
        // 112 + 12.5, less 4×2 + 1 for the goods; 115.5 reaches 100, so 10 more off.
        assertEquals("共5件商品 合计：￥124.50|-￥9.00|-￥10.00|￥105.50", sums(a));

        // "+" on the second line makes 2 × 12.50: the total is 112 + 25 = 137, the goods cut is
        // 4×2 + 2×1 = 10, and 127 still reaches 100, so 10 more off leaves 117.
        list.getAdapter().getView(1, null, list).findViewWithTag("+").performClick();
        waitFor(() -> "2".equals(a.cartList.get(1).drugNum));
        assertEquals("共6件商品 合计：￥137.00|-￥10.00|-￥10.00|￥117.00", sums(a));
        // "-" on the first line makes 3 × 28.00: the total is 84 + 25 = 109, the goods cut is 6 +
        // 2 = 8, and 101 reaches 100, so 10 more off leaves 91.
        list.getAdapter().getView(0, null, list).findViewWithTag("-").performClick();
        waitFor(() -> "3".equals(a.cartList.get(0).drugNum));
        assertEquals("共5件商品 合计：￥109.00|-￥8.00|-￥10.00|￥91.00", sums(a));

        // Deleting asks for confirmation first; the line goes only after confirm().
        list.getAdapter().getView(1, null, list).findViewById(R.id.img_delete).performClick();
        confirm();
        waitFor(() -> a.cartList.size() == 1);
        // 84 − 6 = 78 stays under 100: no cut.
        assertEquals("共3件商品 合计：￥84.00|-￥6.00|-￥0.00|￥78.00", sums(a));

        // This line is added on the server after the screen loaded, so the screen's cart is out of
        // date: the submit gets the refresh toast and agent_orders still holds 6 rows.
        cart("c3", "802", "1", "15.00");
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "购物车已变更，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, StubServer.store.table("agent_orders").size());
    }

    /**
     * Returns the joined row text once the tab shows the given number of rows, so a test can both
     * wait and check contents.
     */
    static String tab(CStoreOrderListActivity a, int tab, int rows) {
        a.findViewById(tab).performClick();
        return rows(waitRows(a, R.id.order_list, rows));
    }

    /** Presses the button of the first row (取消订单, 退货 or 收到退货) and confirms. */
    static void act(CStoreOrderListActivity a) {
        // getView builds the first row fresh; its button acts on the activity's orders, and
        // confirm() answers the dialog it opens.
        PullToRefreshListView list = a.findViewById(R.id.order_list);
        rowsOf(list).getView(0, null, list.getRefreshableView()).findViewById(R.id.btn_cancel).performClick();
        confirm();
    }

    @Test
    public void eachTabListsItsStatusAndAChangeMovesTheOrder() {
        CStoreOrderListActivity agent = start(CStoreOrderListActivity.class, "userType", "2");
        waitRows(agent, R.id.order_list, 1);
        // relativeLayout2 lists two orders, one of them in return with the 收到退货 button.
        String shipped = tab(agent, R.id.relativeLayout2, 2);
        assertTrue(shipped, shipped.startsWith("康宁大药房|已发货|订单号：C24060102|"));
        assertTrue(shipped, shipped.contains("仁和药店|已发货|订单号：C24060103|") && shipped.contains("|退货中|收到退货|"));
        // Once relativeLayout2 is picked, order_tab_pending has the highlight colour and
        // order_tab_all does not.
        int highlight = agent.getResources().getColor(R.color.text_highlight);
        assertEquals(highlight, ((TextView) agent.findViewById(R.id.order_tab_pending)).getCurrentTextColor());
        assertTrue(((TextView) agent.findViewById(R.id.order_tab_all)).getCurrentTextColor() != highlight);
        assertTrue(tab(agent, R.id.relativeLayout3, 1).contains("C24060104"));
        assertTrue(tab(agent, R.id.relativeLayout4, 1).contains("C24060105"));
        assertTrue(tab(agent, R.id.relativeLayout5, 1).contains("C24060106"));

        // The store (boss of 2001) sends C24060102 back; the agent then takes it back.
        TestSupport.signIn("10002", "3", "2001", "0", "0");
        CStoreOrderListActivity store = start(CStoreOrderListActivity.class, "userType", "1");
        waitRows(store, R.id.order_list, 1);
        assertTrue(tab(store, R.id.relativeLayout2, 1).contains("退货|"));
        act(store);
        // The row's returnState and the stub row for order 8102 both become "2".
        waitFor(() -> "2".equals(store.orders.get(0).returnState));
        assertEquals("2", AgentJobsTest.agentOrder("8102").get("returnState").getAsString());

        // Back as the agent, the still-open agent screen reloads relativeLayout2, and act answers
        // the return request: one row is left and the order moves to relativeLayout5.
        TestSupport.signIn("10004", "3", "2002", "0", "1");
        tab(agent, R.id.relativeLayout2, 2);
        act(agent);
        waitFor(() -> agent.orders.size() == 1);
        assertTrue(tab(agent, R.id.relativeLayout5, 2).contains("C24060102"));
        // Pending orders are cancelled from the first tab.
        tab(agent, R.id.relativeLayout1, 1);
        act(agent);
        waitFor(() -> agent.orders.isEmpty());
        assertTrue(tab(agent, R.id.relativeLayout4, 2).contains("C24060101"));
    }

    /** Picks a day in the dialog a date view opens; returns the toast it caused, if any. */
    static String pick(Activity a, int dateView, int pickerId, LocalDate day) {
        // The reset makes a null return mean this pick caused no toast.
        ShadowToast.reset();
        a.findViewById(dateView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) dialog.findViewById(pickerId)).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks queued on the main looper, so a toast posted by the OK button is shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static int found(CSearchOrderActivity search) {
        search.findViewById(R.id.do_search_order_button).performClick();
        // Each call starts a new result screen from the Intent the search fires and counts its
        // list.
        CSearchOrderResultActivity found = start(CSearchOrderResultActivity.class, AgentJobsTest.opened(search, CSearchOrderResultActivity.class));
        return ((ListView) found.findViewById(R.id.listview)).getAdapter().getCount();
    }

    @Test
    public void aRowHandledInTheSearchResultLeavesItAndTheRowsLeftOpenTheirOwnOrders() {
        CSearchOrderActivity search = start(CSearchOrderActivity.class, "userType", "2");
        // A start date of yesterday is accepted and limits the search to the two newest orders.
        assertEquals(null, pick(search, R.id.search_order_start_date, R.id.datepicker, LocalDate.now().minusDays(1)));
        search.findViewById(R.id.do_search_order_button).performClick();
        CSearchOrderResultActivity found = start(CSearchOrderResultActivity.class, AgentJobsTest.opened(search, CSearchOrderResultActivity.class));
        ListView list = found.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());

        // The pending C24060101 is cancelled from its row; C24060102 moves up.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_cancel).performClick();
        confirm();
        waitFor(() -> found.orders.size() == 1);
        assertEquals("60", AgentJobsTest.agentOrder("8101").get("orderStatus").getAsString());
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(row(list.getAdapter(), 0, list).contains("订单号：C24060102|"));
        // Position 0 now opens order 8102, so the click uses the updated list, not the row that
        // was there before.
        list.performItemClick(null, 0, 0);
        assertEquals("8102", next(found, COrderDetailActivity.class).getStringExtra("orderId"));
    }

    @Test
    public void dateRangesAreCheckedAndFilterSearchAndIncome() {
        LocalDate today = LocalDate.now();
        CSearchOrderActivity search = start(CSearchOrderActivity.class, "userType", "2");
        int start = R.id.search_order_start_date;
        int end = R.id.search_order_end_date;
        // A future start date is refused; an end date is then refused because it falls before the
        // start date.
        assertEquals("选择日期不能大于当前时间", pick(search, start, R.id.datepicker, today.plusDays(1)));
        assertEquals("结束时间不能小于开始时间", pick(search, end, R.id.datepicker, today.minusDays(3)));
        // Six days back then three days back is a valid range; moving the start to yesterday is
        // refused, and both fields keep their earlier dates, shown as LocalDate's ISO text.
        assertEquals(null, pick(search, start, R.id.datepicker, today.minusDays(6)));
        assertEquals(null, pick(search, end, R.id.datepicker, today.minusDays(3)));
        assertEquals("开始时间不能大于结束时间", pick(search, start, R.id.datepicker, today.minusDays(1)));
        assertEquals(today.minusDays(6) + "|" + today.minusDays(3), text(search, start) + "|" + text(search, end));
        // Ordered 3 to 6 days ago: three orders; shipped then: two.
        assertEquals(3, found(search));
        // tab_second filters by ship date: two of the three orders in the range were shipped then.
        search.findViewById(R.id.tab_second).performClick();
        assertEquals(2, found(search));

        CIncomeAndAmountActivity income = start(CIncomeAndAmountActivity.class, "userType", "2");
        // With the same start date, the income list shows six rows, but only four add to the
        // total.
        assertEquals(null, pick(income, R.id.start_date, R.id.date_datepicker, today.minusDays(6)));
        income.findViewById(R.id.btn_refresh).performClick();
        // 38 + 15 + 49 + 23: the cancelled and the returned order do not count.
        waitFor(() -> "￥125.00".equals(text(income, R.id.total)));
        assertEquals(6, ((ListView) income.findViewById(R.id.content_view)).getAdapter().getCount());

        income.findViewById(R.id.picker_layout).performClick();
        Intent pickStore = next(income, CSelectStoreActivity.class);
        CSelectStoreActivity stores = start(CSelectStoreActivity.class, pickStore);
        ListView storeList = stores.findViewById(R.id.listview);
        waitFor(() -> storeList.getAdapter() != null);
        // Picks the store at position 1 of the list.
        storeList.performItemClick(null, 1, 1);
        // The picker's result is delivered to the income screen by hand, since Robolectric does
        // not return it on its own; the total then falls to that store's 76.00.
        shadowOf(income).receiveResult(pickStore, Activity.RESULT_OK, shadowOf(stores).getResultIntent());
        assertEquals("康宁大药房", text(income, R.id.picker_value));
        income.findViewById(R.id.btn_refresh).performClick();
        waitFor(() -> "￥76.00".equals(text(income, R.id.total)));
    }
}
