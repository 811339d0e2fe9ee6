/*
 * Robolectric tests for the boss's buying screens: a buy list built by scanning barcodes,
 * medical-insurance buys, goods checks with approval, scan-to-order paid by QR code, the home menu
 * entries and a refused barcode. setUp signs in as the boss and sets the business preference to
 * "1". Camera scans are simulated by giving the screen a preview surface, then showing a barcode
 * inside the screen's scan rectangle. Each test then clicks through the screens, follows the
 * activities they start and compares views with the StubServer.store records.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.order.activity.BuyScreens.*;
import static cn.teltanex.storeboss.order.activity.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.MainActivity;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.view.AddAndSubView;
import stubserver.StubServer;

/** J45–J47: buy lists by barcode, medical-insurance buys, checking goods. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {

    @Before
    public void setUp() {
        signInBoss();
        // Every test here runs with pref_user_isbusiness set to "1".
        PrefsHelper.putString("pref_user_isbusiness", "1");
    }

    /**
     * Waits until the screen has queued a started activity, then lets next check its class; used
     * where the start follows a server reply.
     */
    static Intent waitNext(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /** The list's rows (footers included), and one drawn row or footer. */
    static ListAdapter all(ListView list) {
        // When a ListView has footers, getAdapter returns the wrapping adapter, so positions and
        // counts include them.
        return list.getAdapter();
    }

    static View drawn(ListView list, int position) {
        return all(list).getView(position, null, list);
    }

    /**
     * The footer is the last adapter position, drawn afresh, and the text of the given id is read
     * from it.
     */
    static String footer(BConfirmOrderActivity a, int id) {
        ListView list = a.findViewById(R.id.list);
        return viewText(drawn(list, all(list).getCount() - 1), id);
    }

    static String viewText(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void j45_scannedGoodsAreConfirmedAndShowInTheBuyList() throws Exception {
        StoreBuyBActivity scan = start(StoreBuyBActivity.class);
        // The preview surface has to exist before a barcode can be shown to the camera.
        surface(scan, R.id.preview_view);
        show(scan.getCameraManager(), scan.getFramingRect(), AMOXICILLIN);
        waitFor(() -> scan.goodsList.size() == 1);
        // A second passes between the two scans. In j46 the same barcode scanned again after this
        // pause is added to the cart.
        nextSecond();
        show(scan.getCameraManager(), scan.getFramingRect(), IBUPROFEN);
        waitFor(() -> scan.goodsList.size() == 2);
        assertEquals(View.VISIBLE, scan.goodsListView.getVisibility());
        // The newest scan comes first: the second barcode is at index 0.
        assertEquals("布洛芬缓释胶囊", scan.goodsList.get(0).cnName);

        scan.submitButton.performClick();
        Intent intent = next(scan, BConfirmOrderActivity.class);
        BConfirmOrderActivity confirm = start(BConfirmOrderActivity.class, intent);
        waitFor(() -> confirm.cartList.size() == 2);
        // ￥37.50 is the sum of both goods at one each. The later totals show the first goods cost
        // ￥15.00 and the second ￥22.50.
        assertEquals("￥37.50", footer(confirm, R.id.tvBusinessHint));

        // One more of the first goods, and the second for 20.00 instead of 22.50.
        ListView list = confirm.findViewById(R.id.list);
        AddAndSubView number = drawn(list, 0).findViewById(R.id.addAndSubView);
        // Child 2 of the count view raises the count: drugNum goes from 1 to 2 and the total from
        // ￥37.50 to ￥52.50 (15.00 more).
        number.getChildAt(2).performClick();
        waitFor(() -> "2".equals(confirm.cartList.get(0).drugNum) && "￥52.50".equals(footer(confirm, R.id.tvBusinessHint)));
        drawn(list, 1).findViewById(R.id.tv_cutPrice).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit)).setText("20");
        // After the price dialog is confirmed, the totals update only once the change is applied,
        // so the footer is awaited.
        confirm();
        waitFor(() -> "￥50.00".equals(footer(confirm, R.id.tvBusinessHint)));
        // Worked numbers: the list total stays ￥52.50, the cut is 22.50 − 20.00 = ￥2.50, and the
        // shown total becomes ￥50.00.
        assertEquals("-￥2.50", footer(confirm, R.id.tvCutPrice));
        assertEquals("￥52.50", footer(confirm, R.id.tvTotalPrice));

        // The customer's phone is checked by a code, then the order is registered.
        ((EditText) confirm.findViewById(R.id.etphone)).setText("13900000009");
        confirm.findViewById(R.id.tvgetcode).performClick();
        // The code is sent for the phone the screen has recorded; the stub server keeps each sent
        // code per phone, and the test reads it from there.
        waitFor(() -> "13900000009".equals(confirm.phoneNumber));
        ((EditText) confirm.findViewById(R.id.etcode)).setText(StubServer.store.codes.get("13900000009"));
        confirm.findViewById(R.id.btnSubmit).performClick();
        // The business layout becomes visible only after the code is accepted.
        waitFor(() -> confirm.findViewById(R.id.layoutBusiness).getVisibility() == View.VISIBLE);
        confirm.findViewById(R.id.btn).performClick();
        Intent done = waitNext(confirm, BPayOffLineActivity.class);
        assertEquals("13900000009", done.getStringExtra("phone"));
        BPayOffLineActivity registered = start(BPayOffLineActivity.class, done);
        assertEquals("顾客：13900000009", text(registered, R.id.tvcustomer));

        StoreBuyBListActivity buyList = start(StoreBuyBListActivity.class);
        // The buy list holds three orders; the first is the one just registered, with the changed
        // quantity and price (2 × 15.00 = ￥30.00, 1 × ￥20.00).
        PullToRefreshListView orders = waitRows(buyList, R.id.activity_buyb_list, 3);
        View first = rowsOf(orders).getView(0, null, orders.getRefreshableView());
        ListAdapter goods = ((ListView) first.findViewById(R.id.lv_order_item)).getAdapter();
        assertEquals("阿莫西林胶囊|0.25g*24粒|白云山制药|数量2|提货价|￥30.00|", row(goods, 0, orders.getRefreshableView()));
        assertEquals("布洛芬缓释胶囊|0.3g*20粒|中美史克|数量1|提货价|￥20.00|", row(goods, 1, orders.getRefreshableView()));
        // The first row's order id must match the one passed to the registered screen.
        assertEquals(done.getStringExtra("orderId"), ((cn.teltanex.storeboss.order.entity.PushOrderList) rowsOf(orders).getItem(0)).orderId);
    }

    @Test
    public void j46_medicalInsuranceBuyIsConfirmed() throws Exception {
        YBBuyActivity scan = start(YBBuyActivity.class);
        surface(scan, R.id.preview_view);
        show(scan.getCameraManager(), scan.getScanRect(), AMOXICILLIN);
        waitFor(() -> scan.goods.size() == 1);
        nextSecond();
        // The same barcode scanned twice gives one cart row with drugNum "2" in the stub store for
        // user 10002, and one row on screen.
        show(scan.getCameraManager(), scan.getScanRect(), AMOXICILLIN);
        waitFor(() -> StubServer.store.where("buyCarts", "uid", "10002").size() == 1
                && "2".equals(StubServer.store.where("buyCarts", "uid", "10002").get(0).get("drugNum").getAsString()));
        assertEquals(1, scan.goods.size());

        scan.submitButton.performClick();
        YBConfirmOrderActivity confirm = start(YBConfirmOrderActivity.class, next(scan, YBConfirmOrderActivity.class));
        waitFor(() -> confirm.cartList.size() == 1);
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent done = waitNext(confirm, YBPayOffLineActivity.class);
        YBPayOffLineActivity paid = start(YBPayOffLineActivity.class, done);
        // The medical-insurance payment number starts with YB.
        assertTrue(text(paid, R.id.tv_order_no).startsWith("医保支付编号：YB"));

        YBBuyListActivity list = start(YBBuyListActivity.class);
        PullToRefreshListView orders = waitRows(list, R.id.lv_order, 3);
        String first = row(rowsOf(orders), 0, orders.getRefreshableView());
        // The new order is the first of the three rows, with its orderSn, its goods at quantity 2
        // and the 未确认 state.
        assertTrue(first, first.contains(done.getStringExtra("orderSn") + "|阿莫西林胶囊|0.25g*24粒|白云山制药|数量2|"));
        assertTrue(first, first.contains("未确认|"));
    }

    @Test
    public void j47_checkedGoodsAreReviewedInTheCheckList() throws Exception {
        // isManager "1" opens the screen as a manager, whose header button later leads to the
        // review list.
        CheckGoodsActivity check = start(CheckGoodsActivity.class, "isManager", "1");
        waitFor(() -> text(check, R.id.text_notice).startsWith("扫描商品条码，核对价格和库存后提交"));
        surface(check, R.id.preview_view);
        show(check.getCameraManager(), check.getFramingRect(), BANLANGEN);
        waitFor(() -> check.goodsInfo != null);
        assertEquals("板蓝根颗粒", text(check, R.id.text_name));
        // These goods have no stored price, so the price field starts empty.
        assertEquals("", text(check, R.id.edit_code));
        // Without a price the submit only asks for one, and the camera stays on.
        check.findViewById(R.id.bt_createOrder).performClick();
        // The toast is shown asynchronously, hence the wait.
        waitFor(() -> "请输入药品价格".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(check.getCameraManager().isOpen());
        ((EditText) check.findViewById(R.id.edit_code)).setText("12.80");
        ((EditText) check.findViewById(R.id.edit_number)).setText("40");
        check.findViewById(R.id.bt_createOrder).performClick();
        confirm();
        // Submitting creates a buyChecks record with status "0", and the goods price in buyGoods
        // stays empty until the check is approved.
        waitFor(() -> StubServer.store.find("buyChecks", "goodsId", "88003") != null);
        JsonObject row = StubServer.store.find("buyChecks", "goodsId", "88003");
        assertEquals("0", row.get("status").getAsString());
        assertEquals("", StubServer.store.find("buyGoods", "goodsId", "88003").get("goodsPrice").getAsString());

        // The boss opens the check list from the screen's right button and approves it.
        check.findViewById(R.id.header_btn_right_text).performClick();
        GoodsCheckListActivity review = start(GoodsCheckListActivity.class, next(check, GoodsCheckListActivity.class));
        // The review list shows two pending checks; the new one, by 王强, is first, with the entered
        // price and stock.
        PullToRefreshListView goods = waitRows(review, R.id.listView, 2);
        ViewGroup parent = goods.getRefreshableView();
        assertTrue(row(rowsOf(goods), 0, parent), row(rowsOf(goods), 0, parent).startsWith("王强|"));
        assertTrue(row(rowsOf(goods), 0, parent), row(rowsOf(goods), 0, parent).contains("|新入库|板蓝根颗粒|10g*20袋|白云山和记黄埔|单价：|12.80| 库存：|40|"));
        assertEquals("2", text(review, R.id.countLabel));
        // Approving the first row removes it from the pending list. The same record then has
        // status "1", and its price 12.80 is copied into buyGoods.
        rowsOf(goods).getView(0, null, parent).findViewById(R.id.topRightText).performClick();
        waitFor(() -> count(goods) == 1);
        assertEquals("1", row.get("status").getAsString());
        assertEquals("12.80", StubServer.store.find("buyGoods", "goodsId", "88003").get("goodsPrice").getAsString());

        // topRightLayout switches to the reviewed checks: two rows, the approved one first and
        // marked 已审核通过.
        review.findViewById(R.id.topRightLayout).performClick();
        waitFor(() -> count(goods) == 2 && "2".equals(text(review, R.id.storageLabel)));
        assertTrue(row(rowsOf(goods), 0, parent), row(rowsOf(goods), 0, parent).contains("板蓝根颗粒|"));
        assertTrue(row(rowsOf(goods), 0, parent), row(rowsOf(goods), 0, parent).endsWith("已审核通过|"));
    }

    @Test
    public void j47_scanToOrderFillsTheCart() throws Exception {
        ScanGoodsActivity scan = start(ScanGoodsActivity.class);
        surface(scan, R.id.activity_camer_id);
        show(scan.getCameraManager(), scan.getFramingRect(), IBUPROFEN);
        waitFor(() -> scan.goodsList.size() == 1);
        // The scanned goods reach the stub cart with type "0".
        assertEquals("0", StubServer.store.find("buyCarts", "goodsId", "88002").get("type").getAsString());
        scan.findViewById(R.id.activity_scan_goods_confirm).performClick();
        ConfirmOrderActivity order = start(ConfirmOrderActivity.class, next(scan, ConfirmOrderActivity.class));
        waitFor(() -> order.cartList.size() == 1);

        // The money is collected by QR code; the customer pays and the screen's poll sees it.
        order.findViewById(R.id.button).performClick();
        ActivityController<ReceiveMoneyActivity> screen =
                Robolectric.buildActivity(ReceiveMoneyActivity.class, next(order, ReceiveMoneyActivity.class)).setup();
        ReceiveMoneyActivity money = screen.get();
        // The QR code data arrives from the server after setup, so it is awaited before its order
        // number is read.
        waitFor(() -> money.qrCode != null);
        screen.pause(); // stops the screen's own timed poll
        String outSn = money.qrCode.getOutSn();
        // Records the customer's payment for this order number on the stub server.
        BuyScreens.customerPays(outSn);
        money.pollPayStatus(outSn);
        // The poll's success opens the status screen with the title 收款成功.
        assertEquals("收款成功", waitNext(money, ReturnMoneyStatusActivity.class).getStringExtra("title"));
        // The success ends the polling: no further reply opens the screen again.
        long settled = System.currentTimeMillis() + 1000;
        // Busy-waits one second so that any late poll reply would have had time to start a screen.
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(null, shadowOf(money).peekNextStartedActivity());
        screen.stop().destroy();
    }

    @Test
    public void homeMenuOpensTheBuyScreens() {
        // Menu item ids "9" to "13" map in order to these screens; for example i = 0 looks for id
        // "9" and expects CheckGoodsActivity.
        Class<?>[] screens = {CheckGoodsActivity.class, StoreBuyBListActivity.class, StoreBuyBActivity.class,
                YBBuyActivity.class, YBBuyListActivity.class};
        MainActivity home = start(MainActivity.class);
        GridView grid = home.findViewById(R.id.home_menu_grid);
        // The menu grid fills after the screen starts, so it is awaited.
        waitFor(() -> grid.getAdapter().getCount() > 0);
        for (int i = 0; i < screens.length; i++) {
            int position = 0;
            // A linear search for the grid position whose mId equals 9 + i. If that id is missing,
            // the search runs off the list and get throws.
            while (!String.valueOf(9 + i).equals(home.menuList.get(position).mId)) {
                position++;
            }
            // Clicking that position must start exactly the screen paired with the id.
            grid.performItemClick(null, position, 0);
            next(home, screens[i]);
        }
    }

    @Test
    public void j45_unknownBarcodeIsRefused() throws Exception {
        StoreBuyBActivity scan = start(StoreBuyBActivity.class);
        surface(scan, R.id.preview_view);
        show(scan.getCameraManager(), scan.getFramingRect(), UNKNOWN);
        // The stub server does not know this barcode, and the screen shows a toast for it.
        waitFor(() -> "没有找到该商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, scan.goodsList.size());
        // Nothing is listed, the submit button stays hidden and no cart row is stored for user
        // 10002.
        assertEquals(View.GONE, scan.submitButton.getVisibility());
        waitFor(() -> StubServer.store.where("buyCarts", "uid", "10002").isEmpty());
    }
}
