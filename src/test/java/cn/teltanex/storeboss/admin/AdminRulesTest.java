/*
 * Checks the input rules of the promotion editors. Fields clamp what is typed: a discount stays
 * under 100, prices stay at or below the goods price with two decimals, and a bundle price stays
 * at or below its goods' sum. Saving refuses a zero price, a missing title or an end before the
 * start, and limits go out only when their box is ticked. Editors open on goods 3002 through the
 * chooser helper, and results are read from the stub server's stored rows.
 */
package cn.teltanex.storeboss.admin;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.admin.AdminScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminChooseGoodActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZuPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminStorePromotionActivity;
import cn.teltanex.storeboss.admin.activity.PromotionDetailActivity;
import cn.teltanex.storeboss.admin.entity.GroupGoodsList;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import stubserver.Store;
import stubserver.StubServer;

/** The rules the promotion screens rest on: price, discount and limits, start before end, a title. */
@RunWith(RobolectricTestRunner.class)
public class AdminRulesTest {

    @Before
    public void setUp() {
        signInAdmin();
    }

    /** The editor for goods 3002 (price 12.50) picked for a promotion of this type. */
    private Activity editor(String type) throws Exception {
        // Type decides the editor's fields: "100" flash price, "200" direct cut price, "300"
        // discount rate.
        Intent picked = pickGoods(intent(AdminChooseGoodActivity.class, "storeId", "2001", "type", type, "canSelect", "select"), 1, 2);
        return start(intent(AdminEditPromotionActivity.class, "storeId", "2001").putExtras(picked));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void discountRateStaysBelowHundredAndPricesTheGoods() throws Exception {
        Activity edit = editor("300");
        type(edit, R.id.add_promotion_discount, "150");
        // 150 is clamped to 99.
        assertEquals("99", text(edit, R.id.add_promotion_discount));
        type(edit, R.id.add_promotion_discount, "80");
        // 80 on a price of 12.50 gives 12.50 × 0.80 = 10.00.
        assertEquals("10.00", text(edit, R.id.add_promotion_discount_price));
        clickRight(edit);
        waitFor(edit::isFinishing);
        // The rate is stored as a fraction: typed 80 becomes "0.8".
        assertEquals("0.8", Store.str(promotionGoods("2001", "3002"), "discount"));
    }

    @Test
    public void pricesAreCappedAtTheGoodsPriceWithTwoDecimals() throws Exception {
        Activity seckill = editor("100");
        type(seckill, R.id.add_promotion_et_zengpinprice, "20");
        // 20 is above the 12.50 price, so it is capped to 12.50.
        assertEquals("12.50", text(seckill, R.id.add_promotion_et_zengpinprice));
        type(seckill, R.id.add_promotion_et_zengpinprice, "9.999");
        // 9.999 is cut to 9.99, not rounded up to 10.00.
        assertEquals("9.99", text(seckill, R.id.add_promotion_et_zengpinprice));
        type(seckill, R.id.add_promotion_et_zengpinprice, "0");
        // Zero passes the field but is refused on save.
        clickRight(seckill);
        expectToast("秒杀价格不能为0");

        Activity direct = editor("200");
        type(direct, R.id.add_promotion_et_seckill_price, "13");
        assertEquals("12.50", text(direct, R.id.add_promotion_et_seckill_price));
    }

    @Test
    public void limitsAreSentOnlyWhenTicked() throws Exception {
        Activity edit = editor("200");
        type(edit, R.id.add_promotion_et_seckill_price, "11");
        ((CheckBox) edit.findViewById(R.id.add_promotion_cbLimitBuy)).setChecked(true);
        type(edit, R.id.add_promotion_etLimitBuy, "3");
        type(edit, R.id.add_promotion_etStock, "40");
        clickRight(edit);
        waitFor(edit::isFinishing);
        assertEquals("3", Store.str(promotionGoods("2001", "3002"), "limitBuy"));
        assertEquals("0", Store.str(promotionGoods("2001", "3002"), "totalStock"));
    }

    @Test
    public void bundlePriceIsCappedAtTheSumOfItsGoods() throws Exception {
        Intent zu = intent(AdminEditZuPromotionActivity.class, "storeId", "2001");
        zu.putExtra("promotionGoodsInfo", new PromotionGoodsInfo());
        zu.putExtra("groupGoodsList", new ArrayList<>(Arrays.asList(
                new GroupGoodsList("3005", "维生素C片", "100片", "", "", "6.00", "200"),
                new GroupGoodsList("3006", "多维元素片", "60片", "", "", "88.00", "30"))));
        Activity edit = start(zu);
        type(edit, R.id.zu_promotion_et_set_price, "100");
        // 6.00 + 88.00 = 94.00; the last fields, 200 and 30, are not multiplied in, so 100 is
        // capped to 94.00.
        assertEquals("94.00", text(edit, R.id.zu_promotion_et_set_price));
    }

    @Test
    public void startMustNotFollowEndAndATitleIsNeeded() throws Exception {
        Activity detail = start(intent(PromotionDetailActivity.class, "storeId", "2001", "type", "200", "title", "直降商品"));
        // The detail screen fills its views from a reply.
        waitFor(() -> detail.findViewById(R.id.titleEditText) != null);
        detail.findViewById(R.id.tv_head_tool_right1).performClick();
        expectToast("请填写促销名称");
        // A refused save leaves no header stored for type 200.
        assertNull(header("2001", "200"));

        type(detail, R.id.titleEditText, "店庆直降");
        ((CheckBox) detail.findViewById(R.id.limitCheckBox)).setChecked(true);
        type(detail, R.id.startTimeText, "2025/06/02 10:00");
        // The end falls a day before the start, so saving is refused.
        type(detail, R.id.endTimeText, "2025/06/01 10:00");
        detail.findViewById(R.id.tv_head_tool_right1).performClick();
        expectToast("结束时间需要大于开始时间");
        assertFalse(detail.isFinishing());

        type(detail, R.id.endTimeText, "2025/06/03 10:00");
        detail.findViewById(R.id.tv_head_tool_right1).performClick();
        waitFor(detail::isFinishing);
        assertEquals("店庆直降", Store.str(header("2001", "200"), "title"));
        assertEquals("1", Store.str(header("2001", "200"), "isLimit"));
    }

    @Test
    public void sortAfterShowingAllSortsTheWholeClass() throws Exception {
        Activity chooser = start(intent(AdminChooseGoodActivity.class, "storeId", "2001", "type", "100", "canSelect", "select"));
        ListView goods = listOf(chooser, R.id.good_list, 2);
        // tab_3 opens the class filter; picking 颗粒剂 and confirming leaves one row.
        chooser.findViewById(R.id.tab_2).performClick();
        chooser.findViewById(R.id.tab_3).performClick();
        ListView filter = chooser.findViewById(R.id.filter_class_list);
        assertTrue(texts(row(filter, 0)).contains("颗粒剂"));
        row(filter, 0).findViewById(R.id.filted_good_list).performClick();
        chooser.findViewById(R.id.btn_confrim).performClick();
        assertEquals(1, goods.getAdapter().getCount());
        assertTrue(rows(goods).contains("感冒灵颗粒"));
        chooser.findViewById(R.id.tab_2).performClick();
        chooser.findViewById(R.id.tab_1).performClick();
        // tab_1 shows the whole class again, so the following tab_2 sort lists both goods.
        chooser.findViewById(R.id.tab_2).performClick();
        assertEquals(2, goods.getAdapter().getCount());
        assertTrue(rows(goods).contains("复方氨酚烷胺片"));
    }

    @Test
    public void storeWithoutCategoriesShowsNoGroups() throws Exception {
        // Empties the adminClasses table so both screens get an empty category reply.
        for (JsonObject c : StubServer.store.table("adminClasses")) {
            StubServer.store.remove("adminClasses", c);
        }
        Activity chooser = start(intent(AdminChooseGoodActivity.class, "storeId", "2001", "type", "100", "canSelect", "select"));
        ExpandableListView classes = chooser.findViewById(R.id.class_list);
        // The adapter is set only after the reply arrives.
        waitFor(() -> classes.getExpandableListAdapter() != null);
        assertEquals(0, classes.getExpandableListAdapter().getGroupCount());

        Activity home = start(intent(AdminStorePromotionActivity.class, "storeId", "2001", "storeName", "康宁大药房"));
        waitFor(() -> {
            // Looked up again on each poll, since the home screen may not have built the list yet.
            ExpandableListView preview = home.findViewById(R.id.categoryList);
            return preview != null && preview.getExpandableListAdapter() != null;
        });
        assertEquals(0, ((ExpandableListView) home.findViewById(R.id.categoryList)).getExpandableListAdapter().getGroupCount());
    }
}
