/*
 * Walks the boss through the order screens against the stub server. It covers listing and
 * filtering orders; taking one order through distribution, dispensing, delivery and deletion;
 * refunds, DDG orders and the red packet; and applying to close an order. A screen that returns a
 * result is started from the intent its opener launched. Its result is then delivered back by hand
 * with receiveResult, after which the opener reloads. Assertions pair what a screen shows with the
 * stub store's rows, such as status values and handler ids, so each step is checked on both sides.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.order.activity.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.order.adapter.StoreOrderListAdapter;
import cn.teltanex.storeboss.pubblico.activity.PicSelectActivity;
import stubserver.StubServer;

/** J48–J50: the store boss lists orders, works an order through its steps and closes one. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        signInBoss();
    }

    @Test
    public void j48_ordersAreListedByTimeAndByClerk() {
        // Built through a controller so the list can be paused, stopped and restarted around the
        // filter result.
        ActivityController<StoreOrderListActivity> screen = Robolectric.buildActivity(StoreOrderListActivity.class,
                intent(StoreOrderListActivity.class)).setup();
        StoreOrderListActivity a = screen.get();
        // Waits for 20 rows, and the first must be DDG24060020 shown as paid.
        PullToRefreshListView all = waitRows(a, R.id.lst_order_list, 20);
        String rows = rows(all);
        assertTrue(rows, rows.startsWith("订单号：  DDG24060020|已付款|"));
        assertTrue(rows.contains("订单号：  SN24060001|未付款|"));

        // The filter: each row is labelled by what it does; offline orders being dispensed, any day.
        a.findViewById(R.id.btn_title_right).performClick();
        Intent filter = next(a, SelectOrderActivity.class);
        SelectOrderActivity f = start(SelectOrderActivity.class, filter);
        // The ids and labels are crossed: rl_order_state carries the clerk label and
        // ll_store_staff the order-state label. Clicking ll_store_staff therefore opens the
        // order-state choices.
        assertEquals("店员：", ((TextView) ((ViewGroup) f.findViewById(R.id.rl_order_state)).getChildAt(0)).getText().toString());
        assertEquals("订单状态：", ((TextView) ((ViewGroup) f.findViewById(R.id.ll_store_staff)).getChildAt(0)).getText().toString());
        f.findViewById(R.id.ll_store_staff).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.select_order_list)).performItemClick(null, 2, 2);
        // Position 2 in that dialog selects the dispensing state.
        assertEquals("配药中", text(f, R.id.show_store_staff));
        f.findViewById(R.id.employee_name_filter_view).performClick();
        // online_special_option sits inside the employee filter view and is still unchecked after
        // that view is clicked.
        CheckBox online = f.findViewById(R.id.online_special_option);
        assertEquals(online.getParent(), f.findViewById(R.id.employee_name_filter_view));
        assertTrue(!online.isChecked());
        f.findViewById(R.id.start_show_arrow).performClick();
        f.findViewById(R.id.show_end_arrow).performClick();
        f.findViewById(R.id.btn_confirm).performClick();
        // The result is delivered while the list is stopped, then the list is restarted.
        // Afterwards only SN24060005 and SN24060006 remain.
        screen.pause().stop();
        shadowOf(a).receiveResult(filter, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        screen.restart().resume();
        waitFor(() -> count(a.findViewById(R.id.lst_order_list)) == 2);
        rows = rows(a.findViewById(R.id.lst_order_list));
        assertTrue(rows, rows.contains("SN24060005") && rows.contains("SN24060006"));

        ((RadioButton) a.findViewById(R.id.store_order_list_by_sales_btn)).performClick();
        waitFor(() -> a.findViewById(R.id.list_order_sales) != null
                && ((ListView) a.findViewById(R.id.list_order_sales)).getAdapter() != null);
        ListView clerks = a.findViewById(R.id.list_order_sales);
        // Finds the row for clerk 10001. Its label must read the number of stub orders whose
        // handleId is 10001, followed by 订单.
        int clerk = 0;
        while (!"10001".equals(((StoreEmployeeList) clerks.getAdapter().getItem(clerk)).getUid())) {
            clerk++;
        }
        int handled = StubServer.store.where("storeOrders", "handleId", "10001").size();
        assertEquals(handled + "订单", ((TextView) clerks.getAdapter().getView(clerk, null, clerks)
                .findViewById(R.id.tv_order_number)).getText().toString());
        clerks.performItemClick(null, clerk, clerk);
        // That clerk's screen is titled with the name 小李 and lists exactly the handled orders:
        // SN24060005 is among them but SN24060008 is not.
        SalesOrderListActivity sales = start(SalesOrderListActivity.class, next(a, SalesOrderListActivity.class));
        assertEquals("小李的订单", text(sales, R.id.header_text_title));
        PullToRefreshListView mine = waitRows(sales, R.id.lst_order_list, handled);
        assertTrue(rows(mine).contains("SN24060005"));
        assertTrue(!rows(mine).contains("SN24060008"));

        OrderListActivity plain = start(OrderListActivity.class);
        PullToRefreshListView users = waitRows(plain, R.id.order_list, 20);
        // On OrderListActivity the twentieth and last row hides its divider.
        View last = rowsOf(users).getView(19, null, users.getRefreshableView());
        assertEquals(View.GONE, last.findViewById(R.id.divider_line).getVisibility());
    }

    @Test
    public void j49_orderIsDistributedDispensedDeliveredAndDeleted() {
        // Order 70003 starts as paid, and its middle button opens distribution.
        NewOrderDetailActivity d = start(NewOrderDetailActivity.class, "order_id", "70003");
        waitFor(() -> "已付款".equals(text(d, R.id.order_detail_status)));
        d.findViewById(R.id.order_detail_after_sale_middle).performClick();
        Intent distribute = next(d, DistributeOrderActivity.class);
        DistributeOrderActivity da = start(DistributeOrderActivity.class, distribute);
        ListView clerks = da.findViewById(R.id.lv_clerks);
        waitFor(() -> clerks.getAdapter() != null && clerks.getAdapter().getCount() > 0);
        int clerk = 0;
        while (!"10001".equals(da.clerkList.get(clerk).getUid())) {
            clerk++;
        }
        // Choosing clerk 10001 finishes the distribution screen and sets the stub's status to "30"
        // and handleId to 10001.
        clerks.performItemClick(null, clerk, clerk);
        waitFor(da::isFinishing);
        assertEquals("30", status("70003"));
        assertEquals("10001", order("70003").get("handleId").getAsString());

        // Robolectric does not pass a finished screen's result to its opener, so it is delivered
        // here. The detail then reloads as dispensing by 小李, with the close-order header button.
        shadowOf(d).receiveResult(distribute, Activity.RESULT_OK, null);
        waitFor(() -> "配药中".equals(text(d, R.id.order_detail_status)));
        assertEquals("小李", text(d, R.id.order_detail_handler_name));
        assertEquals("配药完成", text(d, R.id.order_detail_after_sale_middle));
        assertEquals("关闭订单", text(d, R.id.header_btn_right_text));
        d.findViewById(R.id.order_detail_after_sale_middle).performClick();
        Intent check = next(d, BeforeDeliveryCheckActivity.class);
        BeforeDeliveryCheckActivity c = start(BeforeDeliveryCheckActivity.class, check);
        waitFor(() -> c.drugs.size() == 2);
        // After the check of both drugs and a confirm, the status is "40". The detail then shows
        // delivery in progress and an empty header button.
        c.findViewById(R.id.check_deliver_button).performClick();
        confirm();
        waitFor(c::isFinishing);
        assertEquals("40", status("70003"));

        shadowOf(d).receiveResult(check, Activity.RESULT_OK, null);
        waitFor(() -> "送药中".equals(text(d, R.id.order_detail_status)));
        assertEquals("", text(d, R.id.header_btn_right_text));
        assertEquals("送达订单", text(d, R.id.order_detail_after_sale_middle));
        // Confirming the delivery sets the status to "70", shown as delivered.
        d.findViewById(R.id.order_detail_after_sale_middle).performClick();
        confirm();
        waitFor(() -> "已送达".equals(text(d, R.id.order_detail_status)));
        assertEquals("70", status("70003"));

        // A delivered order can be deleted from the store's list.
        StoreOrderListActivity list = start(StoreOrderListActivity.class);
        PullToRefreshListView all = waitRows(list, R.id.lst_order_list, 20);
        StoreOrderListAdapter adapter = (StoreOrderListAdapter) rowsOf(all);
        // The row is searched for by orderId rather than assumed. Its btn_first plus confirm
        // deletes it, leaving 19 rows and the stub's deleted flag at "1".
        int row = 0;
        while (!"70003".equals(adapter.getItem(row).getOrderId())) {
            row++;
        }
        adapter.getView(row, null, all.getRefreshableView()).findViewById(R.id.btn_first).performClick();
        confirm();
        waitFor(() -> count(all) == 19);
        assertEquals("1", order("70003").get("deleted").getAsString());
    }

    @Test
    public void j49_returnProgressFollowsTheRefundState() {
        // Order 70011 has three return steps; refundProcess values "0" and "1" mark the first two.
        ReturnGoodsProcessActivity r = start(ReturnGoodsProcessActivity.class, "order_id", "70011");
        waitFor(() -> r.items.size() == 3);
        assertEquals("0", r.items.get(0).getRefundProcess());
        assertEquals("1", r.items.get(1).getRefundProcess());

        // The first screen has already loaded, so after refundState changes on the stub a new
        // screen is started. Its third step now reads "1" with 退款成功.
        order("70011").addProperty("refundState", "3");
        ReturnGoodsProcessActivity done = start(ReturnGoodsProcessActivity.class, "order_id", "70011");
        waitFor(() -> done.items.size() == 3);
        assertEquals("1", done.items.get(2).getRefundProcess());
        assertEquals("退款成功", done.items.get(2).getRefundState());
    }

    @Test
    public void j49_ddgDetailAndTheGiftAfterPayment() {
        // These ids don't match what they show: tv_payType holds the status, tv_orderStatus the
        // order number, tv_orderInfo_label3 the amount and tv_total the clerk.
        DDGOrderDetailActivity ddg = start(DDGOrderDetailActivity.class, "order_id", "70019");
        waitFor(() -> "已完成".equals(text(ddg, R.id.tv_payType)));
        assertEquals("订单号：DDG24060019", text(ddg, R.id.tv_orderStatus));
        assertEquals("￥45.00", text(ddg, R.id.tv_orderInfo_label3));
        assertEquals("小李", text(ddg, R.id.tv_total));

        // A DDG order waiting for its refund: the boss agrees (同意退) and it goes to review.
        DDGOrderDetailActivity refund = start(DDGOrderDetailActivity.class, "order_id", "70016");
        waitFor(() -> "退货退款".equals(text(refund, R.id.tv_refund)));
        assertEquals("退款中", text(refund, R.id.tv_payType));
        refund.findViewById(R.id.rl_info).performClick();
        // In the refund dialog, the button with id cancel_button is the agree one. Pressing it
        // moves the order to review and sets the stub's refundState to "1".
        Button agree = ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button);
        assertEquals("同意退", agree.getText().toString());
        agree.performClick();
        waitFor(() -> "审核中".equals(text(refund, R.id.tv_refund)));
        assertEquals("1", order("70016").get("refundState").getAsString());

        // The status screen is opened directly with the extras a payment passes, and isHongbaoShow
        // set to "1".
        ReturnMoneyStatusActivity paid = start(ReturnMoneyStatusActivity.class, "title", "收款成功",
                "order_sn", "SN24060009", "money", "45.00", "isHongbaoShow", "1");
        assertEquals("订单号：SN24060009", text(paid, R.id.tv_tip2));
        ((TextView) paid.findViewById(R.id.et_input_hongbao)).setText("13900000099");
        paid.findViewById(R.id.btn_send_hongbao).performClick();
        // submitted turns true after the send. The stub then holds a red-packet row for the typed
        // mobile, with storeId 2001.
        waitFor(() -> paid.submitted);
        assertEquals("2001", StubServer.store.find("orderHongbao", "mobile", "13900000099").get("storeId").getAsString());
    }

    @Test
    public void j50_closeIsAppliedWithReasonAndPicturesAndItsDetailShowsThem() throws Exception {
        CloseOrderApplyActivity c = start(CloseOrderApplyActivity.class, "orderId", "70006");
        // Position 1 in the reason dialog sets the shortage reason.
        c.findViewById(R.id.text_reason).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((ListView) reasons.findViewById(R.id.list)).performItemClick(null, 1, 1);
        assertEquals("订单中有商品缺货", text(c, R.id.text_reason));
        ((TextView) c.findViewById(R.id.edit_detail)).setText("布洛芬缺货");

        // A three-byte temporary file stands as the picked photo.
        File photo = File.createTempFile("close", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        for (int slot = 0; slot < 2; slot++) {
            GridView grid = c.findViewById(R.id.grid_pic);
            grid.getAdapter().getView(slot, null, grid).findViewById(R.id.image).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.toAlbum).performClick();
            Intent pick = next(c, PicSelectActivity.class);
            ArrayList<String> paths = new ArrayList<>();
            paths.add("file://" + photo.getPath());
            shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedPhoto", paths));
            int s = slot;
            waitFor(() -> !c.pics.get(s).pic.isEmpty());
        }
        // Committing finishes the screen and sets the stub's status to "80". The close detail then
        // shows the review state, the reason, the text and both pictures.
        c.findViewById(R.id.bt_commit).performClick();
        waitFor(c::isFinishing);
        assertEquals("80", status("70006"));

        CloseOrderDetailActivity detail = start(CloseOrderDetailActivity.class, "orderId", "70006");
        waitFor(() -> "审核中".equals(text(detail, R.id.text_status)));
        assertEquals("订单中有商品缺货", text(detail, R.id.text_reason));
        assertEquals("布洛芬缺货", text(detail, R.id.text_detail));
        assertEquals(2, ((GridView) detail.findViewById(R.id.grid_pic)).getAdapter().getCount());
    }
}
