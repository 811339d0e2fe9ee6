/*
 * Tests of the small rules behind the store-management screens, each run as the boss of store
 * 2001. They cover how the shipping-fee and hint fields update the data and the dirty flag, how
 * cities are sectioned under index letters, and that a closing time must come after the opening
 * time. Each check reads screen fields, dirty or the city lists directly, and uses
 * StubServer.store to show what was or was not saved.
 */
package cn.teltanex.storeboss.manage.activity;

import static cn.teltanex.storeboss.TestSupport.*;
import static cn.teltanex.storeboss.manage.activity.ManageScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TimePicker;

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
import cn.teltanex.storeboss.manage.entity.ShipMethods;
import stubserver.Store;
import stubserver.StubServer;

/** The rules the store-management jobs rest on: fee and hint watchers, city index letters, time order. */
@RunWith(RobolectricTestRunner.class)
public class ManageRulesTest {

    @Before
    public void setUp() {
        signInBoss();
    }

    @Test
    public void feeIsRoundedHalfUpAndHintEditsMarkTheScreenEdited() throws Exception {
        OrdersAcceptedSettingActivity settings = start(intent(OrdersAcceptedSettingActivity.class, "storeId", "2001"));
        waitFor(() -> settings.orderAcceptData != null);
        // A freshly loaded screen starts clean.
        assertFalse(settings.dirty);
        ShipMethods delivery = settings.orderAcceptData.shipMethods.get(1);
        // 2.125 rounds half up to 2.13, where half-even rounding would give 2.12.
        type(settings, R.id.setting_shipment_fee_edit, "2.125");
        assertEquals("2.13", delivery.shippingFee);
        assertTrue(settings.dirty);
        // Empty input and a lone dot are both read as zero rather than failing.
        type(settings, R.id.setting_shipment_fee_edit, "");
        assertEquals("0.00", delivery.shippingFee);
        type(settings, R.id.setting_shipment_fee_edit, ".");
        assertEquals("0.00", delivery.shippingFee);

        // dirty is reset so the next check shows that the hint watcher sets it on its own.
        settings.dirty = false;
        type(settings, R.id.setting_order_accept_remark_edit, "今日不送");
        assertTrue(settings.dirty);
        // Going back with edits asks for confirmation. Confirming leaves without saving, so the
        // stored hint keeps its earlier value.
        settings.onBackPressed();
        confirm();
        assertTrue(settings.isFinishing());
        assertEquals("满30元起送", Store.str(StubServer.store.find("manage_accept", "storeId", "2001"), "acceptHint"));
    }

    @Test
    public void cityListIsSectionedByInitialLetter() throws Exception {
        CitySelectorActivity cities = start(intent(CitySelectorActivity.class));
        // The city with jianpin '#' gets the header "+#" rather than "-#".
        List<City> list = cities.buildSectionList(Arrays.asList(new City("", "#", 0),
                new City("安庆", "AQ", 1), new City("鞍山", "AS", 1), new City("北京", "BJ", 1)));
        List<String> names = new ArrayList<>();
        for (City c : list) {
            names.add(c.getCityName());
        }
        // Each header row sits right before its cities: "+#" before the '#' city, "-A" before both
        // A cities, "-B" before the B one.
        assertEquals(Arrays.asList("+#", "", "-A", "安庆", "鞍山", "-B", "北京"), names);
        // the bundled city file: lettered sections in order, each city under its initial
        int a = cities.cityListAdapter.findPositionByLetter('A');
        int z = cities.cityListAdapter.findPositionByLetter('Z');
        assertEquals("-A", cities.displayCities.get(a).getCityName());
        assertTrue(a < cities.cityListAdapter.findPositionByLetter('B') && z > a);
        // A letter with no cities has no section and maps to -1.
        assertEquals(-1, cities.cityListAdapter.findPositionByLetter('I'));
        // The list ends with an entry whose jianpin starts with Z.
        assertEquals('Z', cities.displayCities.get(cities.displayCities.size() - 1).getCityJianPin().charAt(0));

        StoreSwitchCityActivity switcher = start(intent(StoreSwitchCityActivity.class));
        waitFor(() -> switcher.cityListView != null);
        // The switch screen adds a "*#" row at index 2 ahead of the letters, so section A starts
        // at index 4.
        assertEquals("+#", switcher.groupedCityList.get(0).getCityName());
        assertEquals("*#", switcher.groupedCityList.get(2).getCityName());
        assertEquals("-A", switcher.groupedCityList.get(4).getCityName());
        assertEquals(4, switcher.cityAdapter.getPositionForSection('A'));
    }

    @Test
    public void endTimeMustComeAfterStartTime() throws Exception {
        OrdersAcceptSettingTimeActivity time = start(intent(OrdersAcceptSettingTimeActivity.class,
                "day_num", "1,2,3,4,5", "time", "09:00 - 18:00"));
        // Days 1 to 5 are shown as the workday label.
        assertEquals("工作日", text(time, R.id.list_day));
        time.findViewById(R.id.row_list_time).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TimePicker) dialog.findViewById(R.id.picker_default_open_time)).setCurrentHour(20);
        ((TimePicker) dialog.findViewById(R.id.picker_default_close_time)).setCurrentHour(8);
        // Opening at 20 and closing at 8 is refused with a toast, and the row keeps 09:00 - 18:00.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        expectToast("结束时间应大于开始时间");
        assertEquals("09:00 - 18:00", text(time, R.id.list_time));

        StoreEditActivity edit = start(intent(StoreEditActivity.class, "store_id", "2001"));
        waitFor(() -> edit.storeEditInfo != null);
        // Hours that run past midnight are refused too: the editor stays open and the stored
        // openHours are unchanged.
        type(edit, R.id.store_info_week, "22:00 - 06:00");
        edit.findViewById(R.id.store_unpass_bt).performClick();
        expectToast("营业结束时间应大于开始时间");
        assertFalse(edit.isFinishing());
        assertEquals("08:30 - 22:00", Store.str(StubServer.store.find("manage_store_info", "storeId", "2001"), "openHours"));
    }
}
