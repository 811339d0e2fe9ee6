/*
 * Drives the buy screens under Robolectric against the stub server. Each test starts an activity
 * and waits for its asynchronous load. It then acts through views and dialogs and checks both what
 * is drawn and what the stub store holds. setUp shapes the boss's cart rows in the store before
 * any screen starts, so the totals asserted below follow from those rows. The check test also
 * edits store rows mid-test to stand for changes made elsewhere, and puts them back when a later
 * step needs the old value.
 */
package cn.teltanex.storeboss.order.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.order.activity.BuyJobsTest.drawn;
import static cn.teltanex.storeboss.order.activity.BuyJobsTest.footer;
import static cn.teltanex.storeboss.order.activity.BuyScreens.*;
import static cn.teltanex.storeboss.order.activity.OrderScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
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
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.view.PriceStockDialog;
import stubserver.StubServer;

/** The rules under the buy lists and the goods checks: totals, price edits, check states, scanning. */
@RunWith(RobolectricTestRunner.class)
public class BuyRulesTest {

    @Before
    public void setUp() {
        signInBoss();
        // The business flag is stored before any screen starts; the first test blanks it again on
        // purpose.
        PrefsHelper.putString("pref_user_isbusiness", "1");
        // The boss's B cart: two of the first goods asked at 24.00 together, one of the second.
        for (JsonObject line : StubServer.store.where("buyCarts", "uid", "10002")) {
            line.addProperty("type", "1");
        }
        JsonObject first = StubServer.store.find("buyCarts", "cartId", "87001");
        first.addProperty("goodsCutPrice", "24.00");
        // With no asked amount, the second goods is charged at its full price, and it is the line
        // whose amount the first test edits.
        StubServer.store.find("buyCarts", "cartId", "87002").remove("goodsCutPrice");
    }

    @Test
    public void totalsCountEditedAmountsAndAnAmountIsKeptBelowTheLinesPrice() {
        // No flag stored yet: the server's "1" keeps the one normal footer.
        PrefsHelper.putString("pref_user_isbusiness", "");
        BConfirmOrderActivity a = start(BConfirmOrderActivity.class);
        // The cart arrives from the stub server after start, so nothing is asserted until both
        // lines are in.
        waitFor(() -> a.cartList.size() == 2);
        assertEquals(1, ((ListView) a.findViewById(R.id.list)).getFooterViewsCount());
        assertEquals("共3件商品 合计：", footer(a, R.id.tvTotal));
        // Worked total: the first goods' two units and the second goods' one unit come to 52.50,
        // and the asked 24.00 is 6.00 under the first goods' price, so 52.50 - 6.00 = 46.50.
        assertEquals("￥52.50", footer(a, R.id.tvTotalPrice));
        assertEquals("-￥6.00", footer(a, R.id.tvCutPrice));
        assertEquals("￥46.50", footer(a, R.id.tvBusinessHint));

        ListView list = a.findViewById(R.id.list);
        // Tapping the amount on the second drawn line opens the amount dialog for that line.
        drawn(list, 1).findViewById(R.id.tv_cutPrice).performClick();
        EditText amount = ShadowDialog.getLatestDialog().findViewById(R.id.edit);
        amount.setText("."); // not a number yet: left as typed
        assertEquals(".", amount.getText().toString());
        amount.setText("25");
        // 25 is above the line's 22.50, so the amount is held one cent under it at 22.49. The cut
        // grows from 6.00 to 6.01, and the total drops to 46.49.
        confirm();
        // The footer is redrawn after the dialog closes, so the test waits on it rather than
        // asserting at once.
        waitFor(() -> "￥46.49".equals(footer(a, R.id.tvBusinessHint)));
        assertEquals("22.49", a.cartList.get(1).goodsCutPrice);
        assertEquals("-￥6.01", footer(a, R.id.tvCutPrice));
    }

    @Test
    public void collectedMoneyIsPaidByTheCustomersScan() throws Exception {
        BConfirmOrderActivity a = start(BConfirmOrderActivity.class);
        waitFor(() -> a.cartList.size() == 2);
        a.findViewById(R.id.btnBusiness).performClick();
        // The receive screen is built from the intent the confirm screen started, so it gets the
        // same extras the app would pass.
        ActivityController<BReceiveMoneyActivity> screen =
                Robolectric.buildActivity(BReceiveMoneyActivity.class, next(a, BReceiveMoneyActivity.class)).setup();
        BReceiveMoneyActivity pay = screen.get();
        // The QR code data comes from the server asynchronously, and the outSn used below exists
        // only once it is in.
        waitFor(() -> pay.qrCodeEntity != null);
        assertEquals("￥46.50", text(pay, R.id.tvCode));
        String outSn = pay.qrCodeEntity.getOutSn();
        // The pay order under that outSn already sits in the stub store, with the state the screen
        // set, before any payment.
        assertEquals("23", StubServer.store.find("buyPayOrders", "outSn", outSn).get("state").getAsString());

        // This stands for the customer scanning the code; the receive screen learns of the payment
        // by itself and moves on.
        BuyScreens.customerPays(outSn);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent done = next(pay, BReturnMoneyStatusActivity.class);
        assertEquals("收款成功", done.getStringExtra("title"));
        // The money passed on is the same 46.50 the confirm footer showed, without the currency
        // sign.
        assertEquals("46.50", done.getStringExtra("money"));
        // The screen is run through pause, stop and destroy so that its lifecycle ends inside the
        // test.
        screen.pause().stop().destroy();
    }

    @Test
    public void aCheckIsApprovedOnceAndSeveralAreApprovedTogether() {
        // deepCopy keeps check 84002 unchanged while the copy becomes a second check, 84003, not
        // yet approved.
        JsonObject second = StubServer.store.find("buyChecks", "checkId", "84002").deepCopy();
        second.addProperty("checkId", "84003");
        second.addProperty("status", "0");
        StubServer.store.insert("buyChecks", second);
        GoodsCheckListActivity a = start(GoodsCheckListActivity.class);
        PullToRefreshListView goods = waitRows(a, R.id.listView, 2);

        // Only the changed ones, then all again.
        a.findViewById(R.id.clerkLayout).performClick();
        // Filtering happens in two steps: the option is picked in the dialog, and clearButton then
        // applies it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAlreadyModified).performClick();
        a.findViewById(R.id.clearButton).performClick();
        waitFor(() -> count(goods) == 1 && "已修改".equals(text(a, R.id.statusLabel)));
        assertTrue(row(rowsOf(goods), 0, goods.getRefreshableView()).contains("|已修改|阿莫西林胶囊|"));
        a.findViewById(R.id.clerkLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAll).performClick();
        a.findViewById(R.id.clearButton).performClick();
        waitFor(() -> count(goods) == 2);

        // Edited while waiting: the new price and stock show after the reload.
        rowsOf(goods).getView(0, null, goods.getRefreshableView()).findViewById(R.id.editButton).performClick();
        PriceStockDialog edit = (PriceStockDialog) ShadowDialog.getLatestDialog();
        edit.priceEdit.setText("13.00");
        edit.stockEdit.setText("60");
        confirm();
        waitFor(() -> count(goods) == 2 && row(rowsOf(goods), 0, goods.getRefreshableView()).contains("|13.00| 库存：|60|"));

        // Approved elsewhere meanwhile: approving it again is refused.
        StubServer.store.find("buyChecks", "checkId", "84003").addProperty("status", "1");
        rowsOf(goods).getView(1, null, goods.getRefreshableView()).findViewById(R.id.topRightText).performClick();
        waitFor(() -> "该商品已审核通过".equals(ShadowToast.getTextOfLatestToast()));
        // The pending state is put back so that the batch approval below can approve this check
        // too.
        StubServer.store.find("buyChecks", "checkId", "84003").addProperty("status", "0");

        // Multi-select: both checked, approved together; the goods take the checked prices.
        a.findViewById(R.id.header_btn_right_text).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.filterLayout).getVisibility());
        for (int i = 0; i < 2; i++) {
            rowsOf(goods).getView(i, null, goods.getRefreshableView()).findViewById(R.id.checkClickArea).performClick();
        }
        a.findViewById(R.id.searchButton).performClick();
        confirm();
        // A count of 0 shows that both checks left the pending list once the batch was confirmed.
        waitFor(() -> "0".equals(text(a, R.id.countLabel)));
        assertEquals("1", StubServer.store.find("buyChecks", "checkId", "84001").get("status").getAsString());
        assertEquals("1", StubServer.store.find("buyChecks", "checkId", "84003").get("status").getAsString());
        // Approval copies the edited price and stock from check 84001 onto its goods row.
        assertEquals("13.00", StubServer.store.find("buyGoods", "goodsId", "88001").get("goodsPrice").getAsString());
        assertEquals("60", StubServer.store.find("buyGoods", "goodsId", "88001").get("storage").getAsString());
    }

    @Test
    public void aFrameWithoutBarcodeIsSkippedAndOnlyMedicalInsuranceGoodsAreTaken() throws Exception {
        YBBuyActivity scan = start(YBBuyActivity.class);
        // The preview surface is set up first so that the scanner has a frame rect to read.
        surface(scan, R.id.preview_view);
        Rect frame = scan.getScanRect();
        // A blank frame: nothing is decoded and the next frame is asked for at once.
        blank(scan.getCameraManager());
        show(scan.getCameraManager(), frame, BANLANGEN);
        // A decoded barcode for goods that cannot be paid by medical insurance only raises a toast
        // and adds nothing.
        waitFor(() -> "该商品不能医保支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(scan.goods.isEmpty());
        // The clock is moved on a second before the next barcode is shown.
        nextSecond();
        show(scan.getCameraManager(), frame, IBUPROFEN);
        waitFor(() -> scan.goods.size() == 1);
    }
}
