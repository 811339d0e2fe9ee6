/*
 * Robolectric tests that sign in as the boss of store 2001 and drive the store-management screens
 * end to end, checking both what the screens show and what StubServer.store holds afterwards. Each
 * test starts activities from intents with extras and catches the intent a click starts. Where a
 * flow returns, the test hands the result back with receiveResult, because Robolectric does not
 * pass results between activities on its own. Server replies arrive later, so every check that
 * depends on one goes through waitFor rather than a direct assertion.
 */
package cn.teltanex.storeboss.manage.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.manage.activity.ManageScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.entity.City;
import stubserver.Store;
import stubserver.StubServer;

/** J30–J35: the boss of store 2001 manages clerks, fans, photos, settings, location and profile. */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test acts as uid 10002 of store 2001.
        signInBoss();
    }

    /** Stops a code button's countdown. */
    @After
    public void tearDown() {
        // Runs even when a test fails, so a window left open does not carry into the next test.
        closeWindows();
    }

    @Test
    public void j30_clerkIsAddedMovedInTheOrderAndRemoved() throws Exception {
        ManageSalesClerkActivity list = start(intent(ManageSalesClerkActivity.class, "store_id", "2001", "store_name", "康宁大药房"));
        // The list starts with four clerks, and the last row (index 3) is the one whose avatar is
        // still under review.
        waitFor(() -> list.clerks.size() == 4);
        // The clerk waiting for verification says so and does not open the editor.
        View waiting = list.clerkAdapter.getView(3, null, list.clerkListView);
        assertEquals("头像审核中", ((TextView) waiting.findViewById(R.id.clerk_verify)).getText().toString());
        waiting.findViewById(R.id.clerk_item_layout).performClick();
        // A click on the row under review starts no activity, which getNextStartedActivity reports
        // as null.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        clickRight(list);
        // The intent is kept because receiveResult below must be given the same intent that
        // started the add screen.
        Intent addIntent = next(list, AddSalesClerkActivity.class);
        AddSalesClerkActivity add = start(addIntent);
        type(add, R.id.add_clerk_input_name, "赵新");
        type(add, R.id.add_clerk_input_phone, "13900000009");
        type(add, R.id.add_clerk_input_password, "654321");
        // Feeds the picture straight to the photo callback, skipping camera and album. The upload
        // is done once avatarUrl is no longer empty.
        new AddClerkPhotoCallback(add).onFileReceived(picture());
        waitFor(() -> !TextUtils.isEmpty(add.avatarUrl));
        add.findViewById(R.id.add_clerk_btn_request_invite_code).performClick();
        expectToast("验证码已发送，请注意查收");
        type(add, R.id.add_clerk_input_invite_code, "000000");
        // A wrong code must be refused with a toast before the right one is tried, so the add
        // screen stays open.
        add.findViewById(R.id.add_clerk_btn_request_invite_sumbit).performClick();
        expectToast("验证码错误");
        // The right code is read from StubServer.store.codes, where the code request above left it
        // for this phone number.
        type(add, R.id.add_clerk_input_invite_code, StubServer.store.codes.get("13900000009"));
        add.findViewById(R.id.add_clerk_btn_request_invite_sumbit).performClick();
        waitFor(add::isFinishing);
        // The new clerk's uid exists only after the server created the user, so it is looked up by
        // phone.
        String uid = Store.str(StubServer.store.find("users", "cellphone", "13900000009"), "uid");

        // Returning RESULT_OK for the add intent makes the list load again, now with five clerks.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
        waitFor(() -> list.clerks.size() == 5);
        // A drag of the new clerk (last row) up to row 1, as the list reports it.
        list.clerkAdapter.swapItems(4, 3);
        list.clerkAdapter.swapItems(3, 2);
        list.clerkAdapter.swapItems(2, 1);
        // The adapter already holds the new order after three single-step swaps (4↔3, 3↔2, 2↔1).
        // Only then is the listener told of the whole move from 4 to 1, and waiting for sortOrder
        // shows the server stored it.
        new ClerkOrderChangeListener(list, list.clerkAdapter).onItemMoved(4, 1);
        waitFor(() -> StubServer.store.find("users", "uid", uid).has("sortOrder"));
        // A fresh list screen reads the order back from the server, so the new uid at index 1
        // proves the order was saved and not only shown.
        Activity reloaded = start(intent(ManageSalesClerkActivity.class, "store_id", "2001"));
        waitFor(() -> ((ManageSalesClerkActivity) reloaded).clerks.size() == 5);
        assertEquals(uid, ((ManageSalesClerkActivity) reloaded).clerks.get(1).getUid());

        // Row 1 is now the new clerk, so this opens the editor for that clerk.
        list.clerkAdapter.getView(1, null, list.clerkListView).findViewById(R.id.clerk_item_layout).performClick();
        Intent editIntent = next(list, EditSalesClerkActivity.class);
        EditSalesClerkActivity edit = start(editIntent);
        assertEquals("赵新", text(edit, R.id.name));
        edit.findViewById(R.id.delete).performClick();
        confirm();
        waitFor(edit::isFinishing);
        // Deleting a clerk clears the user's storeId to an empty string rather than removing the
        // user row.
        assertEquals("", Store.str(StubServer.store.find("users", "uid", uid), "storeId"));
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, null);
        // Back to four clerks once the list reloads on RESULT_OK.
        waitFor(() -> list.clerks.size() == 4);
    }

    @Test
    public void j31_waitingFansAreHandedToAClerk() throws Exception {
        DefendFansActivity fans = start(intent(DefendFansActivity.class, "store_id", "2001"));
        // Four clerks load while the tip reports three fans waiting to be handed out.
        waitFor(() -> fans.clerks.size() == 4);
        assertEquals("3粉丝", text(fans, R.id.empty_tip));
        fans.findViewById(R.id.manage_link).performClick();
        DefendFansListActivity waiting = start(next(fans, DefendFansListActivity.class));
        waitFor(() -> waiting.fansList.size() == 3);
        // The third waiting fan is listed under the '#' guest name.
        assertEquals("#游客", waiting.fansList.get(2).getFansName());

        // Clerk order on this screen is not assumed, so the row of clerk 10001 is searched for. If
        // that clerk were missing, the loop would run past the list and throw.
        int row = 0;
        while (!fans.clerks.get(row).getUid().equals("10001")) {
            row++;
        }
        ListView clerks = fans.findViewById(R.id.defend_fans_lv);
        clerks.getAdapter().getView(row, null, clerks).findViewById(R.id.defend_img).performClick();
        // Tapping the hand-out icon on that row assigns the waiting fans. The wait ends once clerk
        // 10001 has four rows in manage_fans.
        waitFor(() -> StubServer.store.where("manage_fans", "eid", "10001").size() == 4);
        confirm();
        // After the hand-out, both the screen and manage_defend show a 30-day wait until the next
        // round.
        assertEquals("距离下次粉丝维护还有30天", text(fans, R.id.store_name));
        assertEquals("30", Store.str(StubServer.store.find("manage_defend", "storeId", "2001"), "days"));
    }

    @Test
    public void j32_photoIsAddedMadeCoverAndDeleted() throws Exception {
        MyStorePhotoActivity album = start(intent(MyStorePhotoActivity.class, "store_id", "2001"));
        // The album starts with two photos.
        waitFor(() -> album.photos.size() == 2);
        new PicUploadTask(album).onPathsSelected(new ArrayList<>(Arrays.asList("file://" + picture().getPath())));
        waitFor(() -> album.photos.size() == 3);
        String picId = album.photos.get(2).picId;
        // A new photo is not the cover: in these checks isCover "2" means not cover and "1" means
        // cover.
        assertEquals("2", album.photos.get(2).isCover);

        album.photoAdapter.getView(2, null, album.photoGrid).findViewById(R.id.list_item_photo_grid_photoImg).performClick();
        PhotoBrowseActivity browse = start(next(album, PhotoBrowseActivity.class));
        // The browser opens on the tapped photo, the third of three.
        assertEquals("3/3", text(browse, R.id.header_text_title));
        browse.findViewById(R.id.icon_photo_cover_photo).performClick();
        // Menu position 1 makes the shown photo the cover, and the cover icon hides once the reply
        // arrives.
        new PhotoMenuItemClickListener(browse).onItemClick(null, null, 1, 1);
        waitFor(() -> browse.coverIcon.getVisibility() == View.GONE);
        assertEquals("1", Store.str(StubServer.store.find("manage_photos", "picId", picId), "isCover"));
        // Photo 40001 ends at "2", so making the new cover also unsets it.
        assertEquals("2", Store.str(StubServer.store.find("manage_photos", "picId", "40001"), "isCover"));

        // Menu position 0 deletes the shown photo after confirmation.
        new PhotoMenuItemClickListener(browse).onItemClick(null, null, 0, 0);
        confirm();
        // The server changes its store before its reply reaches the screen: wait for the screen.
        waitFor(() -> "2/2".equals(text(browse, R.id.header_text_title)));
        assertNull(StubServer.store.find("manage_photos", "picId", picId));
    }

    @Test
    public void j33_acceptHoursAndShippingFeeAreSaved() throws Exception {
        // This screen takes the store as "storeId", not "store_id" as the other screens do.
        OrdersAcceptedSettingActivity settings = start(intent(OrdersAcceptedSettingActivity.class, "storeId", "2001"));
        waitFor(() -> settings.orderAcceptData != null);
        // Day label and hours are separated by two spaces.
        assertEquals("工作日  09:00 - 18:00", text(settings, R.id.setting_order_accept_time_text));
        type(settings, R.id.setting_shipment_fee_edit, "6.5");
        type(settings, R.id.setting_order_accept_remark_edit, "满20元起送");

        settings.findViewById(R.id.setting_order_accept_time_row).performClick();
        Intent timeIntent = next(settings, OrdersAcceptSettingTimeActivity.class);
        OrdersAcceptSettingTimeActivity time = start(timeIntent);
        time.findViewById(R.id.row_list_time).performClick();
        // Only the hours are changed, so the minutes stay at 00 and the row reads 08:00 - 20:00.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TimePicker) dialog.findViewById(R.id.picker_default_open_time)).setCurrentHour(8);
        ((TimePicker) dialog.findViewById(R.id.picker_default_close_time)).setCurrentHour(20);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending tasks so the picker's result reaches the text before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08:00 - 20:00", text(time, R.id.list_time));
        // The left header button closes the time screen and leaves its result intent, which is
        // handed to the settings screen by hand.
        time.findViewById(R.id.header_button_left).performClick();
        shadowOf(settings).receiveResult(timeIntent, Activity.RESULT_OK, shadowOf(time).getResultIntent());
        // After an edit, the day part is written as a count of days a week, not the workday label
        // it started with.
        assertEquals("每周5天  08:00 - 20:00", text(settings, R.id.setting_order_accept_time_text));

        // The right header button saves and closes the settings screen.
        clickRight(settings);
        waitFor(settings::isFinishing);
        JsonObject accept = StubServer.store.find("manage_accept", "storeId", "2001");
        assertEquals("08:00", Store.str(accept, "acceptBegin"));
        assertEquals("满20元起送", Store.str(accept, "acceptHint"));
        // The fee is kept on ship method index 1 and stored with two decimals, so the typed 6.5
        // becomes 6.50.
        assertEquals("6.50", Store.str(accept.getAsJsonArray("shipMethods").get(1).getAsJsonObject(), "shippingFee"));
    }

    @Test
    public void j34_cityIsChosenByLetterAndSearchAndPlaceBySearch() throws Exception {
        CitySelectorActivity cities = start(intent(CitySelectorActivity.class));
        // Letter H jumps to its header row, and header rows are named '-' followed by their
        // letter.
        new CitySelectorLetterListener(cities).onValue("H");
        assertEquals("-H", cities.displayCities.get(cities.cityListAdapter.findPositionByLetter('H')).getCityName());
        // "hz" matches by pinyin initials, giving exactly these two cities in this order.
        type(cities, R.id.tv_search, "hz");
        List<String> found = new ArrayList<>();
        for (City c : cities.displayCities) {
            found.add(c.getCityName());
        }
        assertEquals(Arrays.asList("杭州", "湖州"), found);
        ListView list = cities.cityListView;
        // Choosing row 0 puts that city's name in the result under city_selected.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("杭州", shadowOf(cities).getResultIntent().getStringExtra("city_selected"));

        StoreSwitchCityActivity switcher = start(intent(StoreSwitchCityActivity.class));
        waitFor(() -> switcher.cityListView != null);
        // Hot-city position 1 of the switch screen returns that city at once.
        new HotCityClickListener(switcher.cityAdapter).onItemClick(null, null, 1, 1);
        assertEquals("上海", shadowOf(switcher).getResultIntent().getStringExtra("city_selected"));

        // Located at store 2001: the map's centre is found as its address in 杭州.
        ChooseLocationActivity choose = start(intent(ChooseLocationActivity.class));
        // The address comes from a lookup of the map centre, so the text fills only after that
        // reply.
        waitFor(() -> "杭州市西湖区文三路100号".equals(text(choose, R.id.tv_val_address)));
        assertEquals("杭州", text(choose, R.id.tv_city_name));
        choose.findViewById(R.id.location_layout).performClick();
        Intent searchIntent = next(choose, SearchLocationActivity.class);
        SearchLocationActivity search = start(searchIntent);
        type(search, R.id.edit_search_store, "文三路");
        // Searching the street returns exactly one place, the store itself.
        waitFor(() -> search.poiList.size() == 1);
        assertEquals("康宁大药房", search.poiList.get(0).name);
        // Picking the first result sets the search screen's result, which is then handed back to
        // the map screen by hand.
        search.resultList.performItemClick(null, 0, 0);
        shadowOf(choose).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        // Switching the city to 宁波 moves the map there, onto store 2002.
        choose.findViewById(R.id.tv_city_name).performClick();
        Intent cityIntent = next(choose, StoreSwitchCityActivity.class);
        StoreSwitchCityActivity other = start(cityIntent);
        waitFor(() -> other.cityListView != null);
        type(other, R.id.et_search, "宁波");
        // The search narrows the grouped list so its first row is the matching city.
        assertEquals("宁波", other.groupedCityList.get(0).getCityName());
        ListView rows = other.cityListView;
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        shadowOf(choose).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(other).getResultIntent());
        // The new city moves the map, and the address lookup now finds the other store's street.
        waitFor(() -> "宁波市海曙区中山西路8号".equals(text(choose, R.id.tv_val_address)));
        assertEquals("宁波", text(choose, R.id.tv_city_name));
        clickRight(choose);
        Intent picked = shadowOf(choose).getResultIntent();
        assertEquals("宁波市海曙区中山西路8号", picked.getStringExtra("location_address"));
        // The returned city keeps the 市 suffix that the on-screen city name drops.
        assertEquals("宁波市", picked.getStringExtra("location_city"));
        // Coordinates travel as strings and are compared to within 1e-4 degrees.
        assertEquals(29.8683, Double.parseDouble(picked.getStringExtra("location_lat")), 1e-4);
        assertEquals(121.5440, Double.parseDouble(picked.getStringExtra("location_lng")), 1e-4);
    }

    @Test
    public void j35_storeProfileIsEditedAndShown() throws Exception {
        StoreDecorationActivity decoration = start(intent(StoreDecorationActivity.class, "store_id", "2001", "store_name", "康宁大药房"));
        ListView menu = decoration.findViewById(R.id.list_store_decoration);
        // Menu position 2 opens the store editor, and position 3 further down opens the
        // qualifications.
        menu.performItemClick(null, 2, 2);
        StoreEditActivity edit = start(next(decoration, StoreEditActivity.class));
        waitFor(() -> edit.storeEditInfo != null);
        assertEquals("康宁大药房", text(edit, R.id.store_info_name));
        assertEquals("08:30 - 22:00", text(edit, R.id.store_info_week));
        type(edit, R.id.store_info_name, "康宁大药房(文三店)");
        // Tapping this tag row switches tag5 on, and the save below stores it as "1".
        edit.findViewById(R.id.store_edit_zhongyao_layout).performClick();
        // This button saves the profile and closes the editor.
        edit.findViewById(R.id.store_unpass_bt).performClick();
        waitFor(edit::isFinishing);
        // The new name is saved in stores, while tag5 goes to manage_store_info.
        assertEquals("康宁大药房(文三店)", Store.str(StubServer.store.find("stores", "storeId", "2001"), "storeName"));
        assertEquals("1", Store.str(StubServer.store.find("manage_store_info", "storeId", "2001"), "tag5"));

        StoreDetailActivity detail = start(intent(StoreDetailActivity.class, "store_id", "2001", "store_name", "康宁大药房"));
        // The detail screen reads the saved name back from the server.
        waitFor(() -> detail.storeDetail != null);
        assertEquals("康宁大药房(文三店)", text(detail, R.id.no_banner_name_text));
        detail.findViewById(R.id.no_banner_fav_layout).performClick();
        // Following the store adds exactly one manage_favs row for the boss.
        waitFor(() -> detail.following);
        assertTrue(StubServer.store.where("manage_favs", "uid", "10002").size() == 1);

        // The decoration menu is used again after other screens were started, and its click still
        // starts from the decoration activity.
        menu.performItemClick(null, 3, 3);
        StoreQualificationActivity certs = start(next(decoration, StoreQualificationActivity.class));
        waitFor(() -> certs.certs.size() == 3);
        // removeCert takes both the index and the cert. Removing index 2 deletes cert 50003 on the
        // server.
        certs.removeCert(2, certs.certs.get(2));
        waitFor(() -> certs.certs.size() == 2);
        assertNull(StubServer.store.find("manage_certs", "certId", "50003"));
        StoreCertsActivity shown = start(intent(StoreCertsActivity.class, "storeId", "2001"));
        waitFor(() -> shown.certs != null);
        // The public certificate screen shows the two certificates left and stays open.
        assertEquals(2, shown.certs.certs.size());
        assertFalse(shown.isFinishing());
    }
}
