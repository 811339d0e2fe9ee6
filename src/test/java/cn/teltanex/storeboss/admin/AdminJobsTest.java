/*
 * Admin promotion jobs run end to end. Each test signs in as admin, builds screens straight from
 * intents and drives them by typing and clicking. It then checks the routed intents and the stub
 * server's stored rows, read with promotionGoods or header and Store.str. Since the tests start
 * every activity themselves, results are carried over by hand: a chooser's result intent becomes
 * the next editor's extras, or is handed back with receiveResult.
 */
package cn.teltanex.storeboss.admin;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.admin.AdminScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.admin.activity.AdminBBXActivity;
import cn.teltanex.storeboss.admin.activity.AdminChooseGoodActivity;
import cn.teltanex.storeboss.admin.activity.AdminChooseStoreActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZengPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminEditZuPromotionActivity;
import cn.teltanex.storeboss.admin.activity.AdminMultiChooseGoodActivity;
import cn.teltanex.storeboss.admin.activity.AdminSearchGoodActivity;
import cn.teltanex.storeboss.admin.activity.AdminStorePromotionActivity;
import cn.teltanex.storeboss.admin.activity.CopyPromotionActivity;
import cn.teltanex.storeboss.admin.activity.EditPromotionGiftGoodsActivity;
import cn.teltanex.storeboss.admin.activity.PromotionDetailActivity;
import cn.teltanex.storeboss.admin.activity.SearchStorePromotionActivity;
import cn.teltanex.storeboss.admin.activity.SimpleMeActivity;
import cn.teltanex.storeboss.admin.entity.PromotionGoodsInfo;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.user.activity.LoginActivity;
import stubserver.Store;

/** J22–J29: a head-office admin manages the promotions of a store. */
@RunWith(RobolectricTestRunner.class)
public class AdminJobsTest {

    @Before
    public void setUp() {
        signInAdmin();
    }

    @Test
    public void j22_adminPicksStoreByNameAndHasAMePage() throws Exception {
        Activity a = start(intent(AdminChooseStoreActivity.class));
        // Typing alone runs the store search by name.
        type(a, R.id.search_edit, "康宁");
        ListView stores = listOf(a, R.id.store_list, 1);
        assertTrue(rows(stores).contains("康宁大药房"));
        // Row 0 with a null view; the screen routes by position.
        stores.performItemClick(null, 0, 0);
        Intent home = next(a, AdminStorePromotionActivity.class);
        assertEquals("2001", home.getStringExtra("storeId"));

        // On this screen clear_btn is the control that opens SimpleMeActivity.
        a.findViewById(R.id.clear_btn).performClick();
        Activity me = start(next(a, SimpleMeActivity.class));
        me.findViewById(R.id.logout).performClick();
        next(me, LoginActivity.class);
        // Logging out empties the stored uid.
        assertEquals("", PrefsHelper.getString("pref_user_uid"));
    }

    @Test
    public void j23_storeHomeListsPromotionsAndPreviewsGoods() throws Exception {
        Activity home = start(intent(AdminStorePromotionActivity.class, "storeId", "2001", "storeName", "康宁大药房"));
        String promotions = rows(listOf(home, R.id.promotionList, 2));
        assertTrue(promotions, promotions.contains("秒杀模块|周末秒杀"));
        assertTrue(promotions.contains("赠品模块|买赠活动"));
        assertTrue(rows(listOf(home, R.id.goodsList, 2)).contains("感冒灵颗粒 10g*9袋"));
        home.findViewById(R.id.tv_bbx).performClick();
        assertEquals("2001", next(home, AdminBBXActivity.class).getStringExtra("storeId"));
        home.findViewById(R.id.tv_apply_other_store).performClick();
        next(home, SearchStorePromotionActivity.class);
    }

    @Test
    public void j24_flashSaleWithTwoGoodsIsCreatedEditedAndDeleted() throws Exception {
        // Type "100" is the flash sale; canSelect "select" makes the chooser return its pick.
        Intent chooser = intent(AdminChooseGoodActivity.class, "storeId", "2001", "type", "100", "canSelect", "select");
        // This pick is goods 3002, the row checked after saving.
        Intent picked = pickGoods(chooser, 1, 2);
        Activity edit = start(intent(AdminEditPromotionActivity.class, "storeId", "2001").putExtras(picked));
        type(edit, R.id.add_promotion_et_zengpinprice, "10");
        clickRight(edit);
        waitFor(edit::isFinishing);
        // The typed flash price is stored as the discount string.
        assertEquals("10", Store.str(promotionGoods("2001", "3002"), "discount"));

        Activity search = start(intent(AdminSearchGoodActivity.class, "storeId", "2001", "type", "100", "content", "对乙酰"));
        listOf(search, R.id.list_drugs_search, 1).performItemClick(null, 0, 0);
        // The search screen's result intent feeds the editor the same way the chooser's does.
        edit = start(intent(AdminEditPromotionActivity.class, "storeId", "2001").putExtras(shadowOf(search).getResultIntent()));
        type(edit, R.id.add_promotion_et_zengpinprice, "5");
        clickRight(edit);
        waitFor(edit::isFinishing);
        // The searched goods is stored as 3004 under the promotion type 100.
        assertEquals("100", Store.str(promotionGoods("2001", "3004"), "type"));

        Activity detail = start(intent(PromotionDetailActivity.class, "storeId", "2001", "type", "100", "title", "秒杀商品"));
        // One seeded flash item plus 3002 and 3004 makes three rows; the checks below show row 1
        // is 3002 and row 2 is 3004.
        ListView goods = listOf(detail, R.id.listView, 3);
        row(goods, 1).findViewById(R.id.edit_button).performClick();
        edit = start(next(detail, AdminEditPromotionActivity.class));
        type(edit, R.id.add_promotion_et_zengpinprice, "11");
        clickRight(edit);
        waitFor(edit::isFinishing);
        // Editing an existing row updates it: 11 replaces the 10 saved earlier.
        assertEquals("11", Store.str(promotionGoods("2001", "3002"), "discount"));

        row(goods, 2).findViewById(R.id.delete_button).performClick();
        // Deletion asks first; confirming in the dialog sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The list drops from 3 to 2 once the delete reply is handled.
        waitFor(() -> goods.getAdapter().getCount() == 2);
        assertNull(promotionGoods("2001", "3004"));
    }

    @Test
    public void j25_giftPromotionSavesGiftQuantities() throws Exception {
        // Type "400" is the gift promotion.
        Intent picked = pickGoods(intent(AdminChooseGoodActivity.class, "storeId", "2001", "type", "400", "canSelect", "select"), 1, 2);
        Activity zeng = start(intent(AdminEditZengPromotionActivity.class, "storeId", "2001").putExtras(picked));
        TextView save = zeng.findViewById(R.id.base_title_right_text);
        // The tab strip is the first child of its container. Child 1 is the gift tab, where the
        // title button reads 添加 and opens the gift chooser instead of saving.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) zeng.findViewById(R.id.zengpromotion_tab_goods_info)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertEquals("添加", save.getText().toString());
        save.performClick();
        Intent giftChooser = next(zeng, AdminChooseGoodActivity.class);
        // The test ran the gift chooser itself, so its pick is handed back with receiveResult.
        shadowOf(zeng).receiveResult(giftChooser, Activity.RESULT_OK, pickGoods(giftChooser, 0, 2));
        ListView gifts = listOf(zeng, R.id.listView, 1);
        // A newly added gift starts at quantity 1.
        assertTrue(rows(gifts).contains("赠送数量:1"));

        row(gifts, 0).findViewById(R.id.edit).performClick();
        Intent quantity = next(zeng, EditPromotionGiftGoodsActivity.class);
        Activity q = start(quantity);
        type(q, R.id.promotion_quantity_edit, "3");
        clickRight(q);
        // The quantity editor's result updates the gift row from 1 to 3.
        shadowOf(zeng).receiveResult(quantity, Activity.RESULT_OK, shadowOf(q).getResultIntent());
        assertTrue(rows(gifts).contains("赠送数量:3"));

        // Back on tab 0, the title button saves the promotion.
        tabs.getChildAt(0).performClick();
        save.performClick();
        waitFor(zeng::isFinishing);
        JsonObject row = promotionGoods("2001", "3002");
        // Gift ids and their quantities are stored as parallel strings: goodsIds "3001" with
        // goodsNumber "3".
        assertEquals("3001", Store.str(row, "goodsIds"));
        assertEquals("3", Store.str(row, "goodsNumber"));

        // A gift promotion whose first gift has no quantity is saved back as it was.
        JsonObject old = promotionGoods("2001", "3003");
        old.addProperty("goodsIds", "3001,3004");
        // ",2" leaves the first gift, 3001, without a quantity and gives 3004 a quantity of 2.
        old.addProperty("goodsNumber", ",2");
        Activity detail = start(intent(PromotionDetailActivity.class, "storeId", "2001", "type", "400", "title", "赠品商品"));
        row(listOf(detail, R.id.listView, 2), 0).findViewById(R.id.edit_button).performClick();
        Activity edit = start(next(detail, AdminEditZengPromotionActivity.class));
        edit.findViewById(R.id.base_title_right_text).performClick();
        waitFor(edit::isFinishing);
        // Opening and saving without changes keeps both strings as they were.
        assertEquals("3001,3004", Store.str(old, "goodsIds"));
        assertEquals(",2", Store.str(old, "goodsNumber"));
    }

    @Test
    public void j26_bundleOfChosenGoodsSavesItsGroupPrice() throws Exception {
        // Type "500" is the bundle.
        Activity multi = start(intent(AdminMultiChooseGoodActivity.class, "storeId", "2001", "type", "500"));
        listOf(multi, R.id.list_category_good2, 2);
        ExpandableListView groups = multi.findViewById(R.id.expand_list1);
        // Converts group 1 to its flat list position, so the click lands on that group's header in
        // the expanded layout.
        int vitamins = groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        // The header view comes from the adapter because performItemClick is given a view.
        groups.performItemClick(groups.getExpandableListAdapter().getGroupView(1, false, null, groups), vitamins, 0);
        ListView goods = multi.findViewById(R.id.list_category_good2);
        // The group's goods arrive by request, so the test waits for them.
        waitFor(() -> rows(goods).contains("维生素C片"));
        for (int i = 0; i < 2; i++) {
            ((CheckBox) row(goods, i).findViewById(R.id.cb_promotion_info_checkbox)).performClick();
        }
        // The header counts ticked goods: two ticks give (2).
        assertEquals("多选商品(2)", ((TextView) multi.findViewById(R.id.tv_head_tool_right2)).getText().toString());
        clickRight(multi);
        Intent chosen = shadowOf(multi).getResultIntent();

        Intent zuIntent = intent(AdminEditZuPromotionActivity.class, "storeId", "2001");
        // An empty PromotionGoodsInfo makes this a new bundle rather than an edit.
        zuIntent.putExtra("promotionGoodsInfo", new PromotionGoodsInfo());
        zuIntent.putExtra("groupGoodsList", chosen.getSerializableExtra("groupGoodsList"));
        Activity zu = start(zuIntent);
        assertTrue(rows((ListView) zu.findViewById(R.id.zu_promotie_goods_list)).contains("维生素C片 100片"));
        type(zu, R.id.zu_promotion_et_set_price, "90");
        clickRight(zu);
        waitFor(zu::isFinishing);
        // The bundle's row is found under 3005, the first chosen goods. goodsIds lists the other
        // goods, 3006, and the discount is the typed group price.
        JsonObject row = promotionGoods("2001", "3005");
        assertEquals("500", Store.str(row, "type"));
        assertEquals("90", Store.str(row, "discount"));
        assertEquals("3006", Store.str(row, "goodsIds"));
    }

    @Test
    public void j27_promotionIsCopiedToAnotherStore() throws Exception {
        Activity pick = start(intent(SearchStorePromotionActivity.class, "storeId", "2001"));
        ListView stores = listOf(pick, R.id.store_choose_list, 1);
        // Ticking the first listed store makes storeIds "2002".
        row(stores, 0).findViewById(R.id.item_select).performClick();
        clickRight(pick);
        Intent copyIntent = next(pick, CopyPromotionActivity.class);
        assertEquals("2002", copyIntent.getStringExtra("storeIds"));
        Activity copy = start(copyIntent);
        ((CheckBox) row(listOf(copy, R.id.list_promotions, 5), 0).findViewById(R.id.selected_checkbox)).setChecked(true);
        // On this screen et_search is the control that starts the copy.
        copy.findViewById(R.id.et_search).performClick();
        waitFor(copy::isFinishing);
        assertEquals("周末秒杀", Store.str(header("2002", "100"), "title"));
        // The copy carries the source's title and its 9.90 price for goods 3001.
        assertEquals("9.90", Store.str(promotionGoods("2002", "3001"), "discount"));
    }

    @Test
    public void j28_detailShowsAndSavesThePromotionAndStoresAreSearched() throws Exception {
        Activity detail = start(intent(PromotionDetailActivity.class, "storeId", "2001", "type", "100", "title", "秒杀商品"));
        String goods = rows(listOf(detail, R.id.listView, 1));
        // Seeded figures: 48 left of 50, with a limit of 2 per order.
        assertTrue(goods, goods.contains("剩余：48｜活动：50｜限制：2件/单"));
        assertEquals("秒杀", ((TextView) detail.findViewById(R.id.header_text_title)).getText().toString());
        assertEquals("周末秒杀", ((TextView) detail.findViewById(R.id.titleEditText)).getText().toString());
        type(detail, R.id.titleEditText, "限时秒杀");
        // This title control saves the promotion header.
        detail.findViewById(R.id.tv_head_tool_right1).performClick();
        waitFor(detail::isFinishing);
        assertEquals("限时秒杀", Store.str(header("2001", "100"), "title"));

        Activity pick = start(intent(SearchStorePromotionActivity.class, "storeId", "2001"));
        listOf(pick, R.id.store_choose_list, 1);
        type(pick, R.id.store_search_edit, "康宁");
        waitFor(() -> rows((ListView) pick.findViewById(R.id.store_choose_list)).contains("康宁大药房"));
    }

    @Test
    public void j29_toolboxMenuCountsGoodsAndOpensDetailAndPreview() throws Exception {
        Activity bbx = start(intent(AdminBBXActivity.class, "storeId", "2001"));
        // Six menu rows; row 0 is the flash sale with its one seeded item.
        ListView menu = listOf(bbx, R.id.bbx_list, 6);
        assertTrue(texts(row(menu, 0)).contains("秒杀商品|总计：1件"));
        menu.performItemClick(null, 0, 0);
        Intent detail = next(bbx, PromotionDetailActivity.class);
        assertEquals("100", detail.getStringExtra("type"));
        // The last row opens the chooser in preview mode, not select mode.
        menu.performItemClick(null, 5, 5);
        assertEquals("preview", next(bbx, AdminChooseGoodActivity.class).getStringExtra("canSelect"));
    }
}
