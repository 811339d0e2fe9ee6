/*
 * Robolectric tests that drive the agent's order screens against the stub server, signed in by
 * setUp as user 10004 with store 2002. Each test starts a screen, clicks its views, then follows
 * the activity it launches into the next screen. The records in StubServer.store are checked next
 * to the views, so the results are seen both on screen and on the server. j43 runs goods choice,
 * order, QR payment and address entry; j44 runs search, shipping, the order tabs and income. The
 * helpers read a list footer, fetch a URL and decode a QR image.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.order.activity.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.message.MessageJobsTest;
import cn.teltanex.storeboss.message.database.MessageDao;
import stubserver.StubServer;

/** J42–J44: the agent (10004, store 2002) buys for a customer, then works his orders. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts against the stub server, signed in with
        // these values.
        TestSupport.server();
        TestSupport.signIn("10004", "3", "2002", "0", "1");
    }

    /**
     * Use this instead of a bare next when the screen starts the activity only after a server
     * reply: it waits until a started activity is queued, then next checks that it is the expected
     * screen.
     */
    static Intent opened(Activity from, Class<?> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, screen);
    }

    /**
     * Returns the stub server's agent_orders record whose orderId matches, for checks on what the
     * screens wrote.
     */
    static JsonObject agentOrder(String id) {
        return StubServer.store.find("agent_orders", "orderId", id);
    }

    @Test
    public void j42_agentHomeLeadsToHisOrders() {
        CMainActivity home = start(CMainActivity.class);
        assertEquals("C业务首页", text(home, R.id.tv_head_title));
        assertEquals("消息", text(home, R.id.tv_go_to_messages));
        // The agent's home hides the sale button.
        assertEquals(View.GONE, home.findViewById(R.id.btn_sale).getVisibility());
        home.findViewById(R.id.btn_mgr_shelf).performClick();
        // The shelf button opens the order list with userType "2", the same extra that j44 passes
        // when it opens that list directly.
        Intent list = next(home, CStoreOrderListActivity.class);
        assertEquals("2", list.getStringExtra("userType"));

        // The assistant's picture reaches the assistant's branch of the agent home.
        EMChatManager.getInstance().deliverIncoming(MessageJobsTest.assistantPicture());
        // The incoming picture is stored asynchronously, so the test waits until exactly one
        // message is kept for "1026756" and "10004".
        waitFor(() -> MessageDao.getInstance().getMessages("1026756", "10004").size() == 1);
    }

    @Test
    public void j43_twoGoodsMakeAnOrderPaidByQrCodeThenTheAddressIsGiven() throws Exception {
        CGoodsListActivity goods = start(CGoodsListActivity.class);
        PullToRefreshListView list = goods.findViewById(R.id.content_view);
        // The list loads from the server; choosing rows 0 and 1 is only possible once all three
        // goods are shown.
        waitFor(() -> count(list) == 3);
        rowsOf(list).getView(0, null, list.getRefreshableView()).performClick();
        rowsOf(list).getView(1, null, list.getRefreshableView()).performClick();
        goods.findViewById(R.id.btn_save).performClick();

        CCreatOrderActivity order = start(CCreatOrderActivity.class, opened(goods, CCreatOrderActivity.class));
        // The cart is filled after the screen starts, so the totals are read only once both goods
        // are in it.
        waitFor(() -> order.cartList.size() == 2);
        assertEquals("共2件商品 合计：", footer(order, R.id.count));
        // Worked totals: ￥27.50 for both goods, less the ￥1.00 cut, gives the ￥26.50 final price
        // shown below.
        assertEquals("￥27.50", footer(order, R.id.total_price));
        assertEquals("-￥1.00", footer(order, R.id.goods_cut_price));
        assertEquals("￥26.50", text(order, R.id.final_price));
        order.findViewById(R.id.btn_submit).performClick();

        // Built with a controller rather than start so that the test can pause, stop and destroy
        // it after use.
        ActivityController<CReceiveMoneyActivity> pay = Robolectric.buildActivity(CReceiveMoneyActivity.class,
                opened(order, CReceiveMoneyActivity.class)).setup();
        CReceiveMoneyActivity money = pay.get();
        // This order number links the screen, the URL in the QR code and the agent_orders record
        // read at the end.
        String sn = money.qrCodeData.getOutSn();
        assertEquals("订单号：" + sn, text(money, R.id.tv_pay_order_sn));
        assertEquals("￥26.50", text(money, R.id.tv_final_price));
        assertEquals(View.VISIBLE, money.findViewById(R.id.iv_wx_qr).getVisibility());
        // The customer scans the WeChat code: it opens the payment of this order.
        String payUrl = scan(money.qrCodeData.getWxBackInfo().getImgUrl());
        // The decoded QR text must be the stub server's WeChat payment URL for this order number;
        // fetching it marks the order paid.
        assertEquals(StubServer.base() + "/cpay/wx/" + sn, payUrl);
        assertEquals("支付成功", read(payUrl));
        // Called by hand so that the payment is seen at once; once it is, the screen starts the
        // status screen.
        money.queryPayResult(sn); // the screen's poll
        Intent done = opened(money, CReturnOrderStatusActivity.class);
        // Ends the payment screen's lifecycle before the status screen is started.
        pay.pause().stop().destroy();

        CReturnOrderStatusActivity status = start(CReturnOrderStatusActivity.class, done);
        assertEquals("收款成功", text(status, R.id.tv_status_title));
        status.findViewById(R.id.btn_edit_address).performClick();
        CEditAddressActivity address = start(CEditAddressActivity.class, next(status, CEditAddressActivity.class));
        ((EditText) address.findViewById(R.id.receiver_name_edit)).setText("李先生");
        ((EditText) address.findViewById(R.id.phone_edit)).setText("13912345678");
        ((EditText) address.findViewById(R.id.detail_address_edit)).setText("朝阳区建国路88号");
        // This opens a region picker; its submit button keeps the shown region, which the record
        // stores as 北京市-北京市.
        address.findViewById(R.id.fetch_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        address.findViewById(R.id.btn_save).performClick();
        // The record is found by order number, because the orderId is not shown on any of these
        // screens.
        JsonObject made = StubServer.store.find("agent_orders", "orderSn", sn);
        // The server writes the address fields one by one: wait for its last.
        waitFor(() -> made.has("address"));
        assertEquals("李先生", made.get("userName").getAsString());
        assertEquals("北京市-北京市", made.get("area_info").getAsString());
        // After payment and address entry the record has orderStatus "20" and is tied to agent
        // 10004.
        assertEquals("20", made.get("orderStatus").getAsString());
        assertEquals("10004", made.get("agentId").getAsString());
    }

    @Test
    public void j44_agentFindsAnOrderShipsItAndSeesHisIncome() {
        // userType "2" gives the agent's order list; the first tab loads one order awaiting
        // shipping.
        CStoreOrderListActivity orders = start(CStoreOrderListActivity.class, "userType", "2");
        PullToRefreshListView list = waitRows(orders, R.id.order_list, 1);
        assertTrue(rows(list), rows(list).startsWith("康宁大药房|待发货|订单号：C24060101|"));

        orders.findViewById(R.id.header_image_button).performClick();
        CSearchOrderActivity search = start(CSearchOrderActivity.class, next(orders, CSearchOrderActivity.class));
        ((EditText) search.findViewById(R.id.key_word)).setText("C24060101");
        search.findViewById(R.id.do_search_order_button).performClick();
        CSearchOrderResultActivity found = start(CSearchOrderResultActivity.class, opened(search, CSearchOrderResultActivity.class));
        ListView foundList = found.findViewById(R.id.listview);
        assertEquals(1, foundList.getAdapter().getCount());
        // Clicks the single result at position 0, which opens its detail.
        foundList.performItemClick(null, 0, 0);

        COrderDetailActivity detail = start(COrderDetailActivity.class, next(found, COrderDetailActivity.class));
        // The detail loads from the server, so its status is awaited rather than read at once.
        waitFor(() -> "待发货".equals(text(detail, R.id.tv_order_status)));
        assertEquals("地址：浙江省宁波市海曙区药行街12号", text(detail, R.id.tv_address));
        detail.findViewById(R.id.btn_extra).performClick();
        CSaveExpressInfoActivity express = start(CSaveExpressInfoActivity.class, next(detail, CSaveExpressInfoActivity.class));
        express.findViewById(R.id.top_layout).performClick();
        // The company picker dialog can appear only after its data loads, so the test waits for
        // the dialog and its submit button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("顺丰速运", text(express, R.id.company_id));
        ((EditText) express.findViewById(R.id.num_id)).setText("SF900001");
        express.findViewById(R.id.save_button).performClick();
        // The screen finishes only after the save succeeds, so the record is checked after that.
        waitFor(express::isFinishing);
        // The saved record moves to orderStatus "40" with the entered tracking number; the detail
        // then shows it as 已发货.
        assertEquals("40", agentOrder("8101").get("orderStatus").getAsString());
        assertEquals("SF900001", agentOrder("8101").get("shippingCode").getAsString());
        // The detail screen is never resumed in this test, so its reload is called directly.
        detail.reloadOrderDetail(); // as on coming back to it
        waitFor(() -> "已发货".equals(text(detail, R.id.tv_order_status)));

        // The shipped order has left the 待发货 tab for the 已发货 one.
        orders.findViewById(R.id.relativeLayout2).performClick();
        waitRows(orders, R.id.order_list, 3);
        assertTrue(rows(list).startsWith("康宁大药房|已发货|订单号：C24060101|"));

        // relativeLayout6 opens the income screen.
        orders.findViewById(R.id.relativeLayout6).performClick();
        CIncomeAndAmountActivity income = start(CIncomeAndAmountActivity.class, next(orders, CIncomeAndAmountActivity.class));
        income.findViewById(R.id.btn_refresh).performClick();
        // The total is loaded on refresh, so it is awaited; one income row then backs the ￥38.00.
        waitFor(() -> "￥38.00".equals(text(income, R.id.total)));
        ListView incomes = income.findViewById(R.id.content_view);
        assertEquals(1, incomes.getAdapter().getCount());
        income.findViewById(R.id.tab_2).performClick();
        income.findViewById(R.id.btn_refresh).performClick();
        // tab_2 swaps in an AmountListAdapter after the refresh, so the check waits for the new
        // adapter class before it reads the first row.
        waitFor(() -> incomes.getAdapter() instanceof AmountListAdapter);
        assertEquals("阿莫西林胶囊|0.25g*24粒|华北制药|2个|", row(incomes.getAdapter(), 0, incomes));
    }

    /**
     * The footer is the adapter's last position; it is drawn afresh with no recycled view, and the
     * text of the given id is read from it.
     */
    static String footer(CCreatOrderActivity a, int id) {
        ListView list = a.findViewById(R.id.order_list_view);
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((android.widget.TextView) footer.findViewById(id)).getText().toString();
    }

    static String read(String url) throws Exception {
        // Reads the whole response body as UTF-8; the try block closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Reads the QR code of the image at url, as the customer's phone does. */
    static String scan(String url) throws Exception {
        BufferedImage image;
        try (InputStream in = new URL(url).openStream()) {
            // ImageIO decodes the downloaded image bytes into pixels.
            image = ImageIO.read(in);
        }
        // getRGB packs each pixel as one ARGB int, row after row, with a row stride equal to the
        // width.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        // The pixels are turned into luminance, the HybridBinarizer turns them into black and
        // white, and QRCodeReader decodes the code; decode throws if no QR code is found.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
