/*
 * Robolectric tests of the developer environment switch, the WeChat entry screen, URL signing, the
 * string, number and date helpers, and several custom views. setUp signs in and builds a
 * DevSwitchActivity that each test reuses as host. The host is tested itself, or serves as
 * Context, result target and content holder for views built by hand. The view tests feed layouts
 * and MotionEvents directly, so each touch position is chosen against the bounds given to layout
 * or the rows the adapter produced.
 */
package cn.teltanex.storeboss.pubblico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;
import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.TestSupport;
import cn.teltanex.storeboss.develop.activity.DevSwitchActivity;
import cn.teltanex.storeboss.pubblico.activity.PicSelectActivity;
import cn.teltanex.storeboss.pubblico.activity.WelcomeActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.FileCallback;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.NumberFormatUtils;
import cn.teltanex.storeboss.pubblico.util.PrefsHelper;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.view.AddAndSubView;
import cn.teltanex.storeboss.pubblico.view.ClearEditText;
import cn.teltanex.storeboss.pubblico.view.ListViewForScrollView;
import cn.teltanex.storeboss.pubblico.view.SideBar;
import cn.teltanex.storeboss.pubblico.view.TimeButton;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.RefreshSwipeMenuListView;
import cn.teltanex.storeboss.pubblico.view.SwipeRefreshListview.SwipeActionItem;
import cn.teltanex.storeboss.wxapi.WXEntryActivity;

/** J07 environment switch, J08 the WeChat callback screen, and the shared rules and views. */
@RunWith(RobolectricTestRunner.class)
public class SwitchWeChatAndRulesTest {

    /**
     * Rebuilt before every test. Outside the switch test it serves only as a Context, result
     * target or content holder.
     */
    private Activity host;

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.signIn("10002", "3", "2001", "0", "0");
        host = Robolectric.buildActivity(DevSwitchActivity.class).setup().get();
    }

    @Test
    public void switchingTheEnvironmentSavesItAndRestarts() {
        // The first option starts checked. Choosing the second stores pref_api_type 2, starts
        // WelcomeActivity and kills the process; ShadowProcess records the kill instead of ending
        // the test.
        assertTrue(((RadioButton) host.findViewById(R.id.radioFirst)).isChecked());
        host.findViewById(R.id.radioSecond).performClick();
        assertEquals(2, PrefsHelper.getInt("pref_api_type"));
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // A new switch screen restores the saved choice, and because nothing was clicked it starts
        // nothing.
        DevSwitchActivity again = Robolectric.buildActivity(DevSwitchActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.radioSecond)).isChecked());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void weChatRequestsOpenTheAppAndShowExtensionInfo() {
        // A GET_MESSAGE request hands over to WelcomeActivity and closes the entry screen. A
        // SHOW_MESSAGE request only toasts its extension text and closes.
        Intent get = WechatHandlerActivity.putRequest(TestSupport.intent(WXEntryActivity.class), WechatHandlerActivity.GET_MESSAGE, null);
        WXEntryActivity entry = TestSupport.start(get);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());

        Intent show = WechatHandlerActivity.putRequest(TestSupport.intent(WXEntryActivity.class), WechatHandlerActivity.SHOW_MESSAGE, "订单 12");
        WXEntryActivity shown = TestSupport.start(show);
        assertEquals("订单 12", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(shown).getNextStartedActivity());
        assertTrue(shown.isFinishing());
    }

    @Test
    public void signedUrlsCarryTheCommonParametersAndTheirSign() {
        PrefsHelper.putDouble("pref_location_latitude", 30.5);
        PrefsHelper.putDouble("pref_location_longitude", 120.25);
        PrefsHelper.putString("pref_location_city", "杭州市");
        // The arguments fill the setOnline template in order, uid then status, and are encoded so
        // the space becomes +. Then os, version and the stored lat, lng and city are appended.
        String url = ApiUrls.buildSignedUrl(ApiUrls.setOnlineUrl, "10002", "a b");
        // The query is cut between "?" and "&sign=", so the sign covers everything after "?"
        // except itself.
        String query = url.substring(url.indexOf("?") + 1, url.indexOf("&sign="));
        assertEquals("r=employee/setOnline&uid=10002&status=a+b&os=android&version=1.0&lat=30.5&lng=120.25&city=%E6%9D%AD%E5%B7%9E", query);
        String sign = url.substring(url.indexOf("&sign=") + 6);
        // The sign is md5Hex of the query wrapped in fixed prefix and suffix strings. Any change
        // to parameter order or encoding changes the sign.
        assertEquals(StringUtils.md5Hex("SIGN_PREFIX_PLACEHOLDER" + query + "SIGN_SUFFIX_PLACEHOLDER"), sign);
        // No arguments: nothing to format, the same parameters are appended once.
        String plain = ApiUrls.buildSignedUrl(ApiUrls.payStateUrl + "&os=android");
        // A limit of -1 keeps trailing empty pieces, so the count stays right even when os=android
        // ends the string.
        assertEquals(1, plain.split("os=android", -1).length - 1);
        assertTrue(plain.contains("&lat=30.5&lng=120.25"));
    }

    @Test
    public void stringAndNumberRules() {
        // The flag decides whether the literal text "null" counts as empty: true rejects it, false
        // accepts it.
        assertFalse(StringUtils.isNotEmptyOrNull("null", true));
        assertTrue(StringUtils.isNotEmptyOrNull("null", false));
        assertFalse(StringUtils.isNotEmpty("  "));
        assertTrue(StringUtils.isEmptyString("null"));
        assertTrue(StringUtils.isPhoneNumber("13800000002"));
        assertFalse(StringUtils.isPhoneNumber("12800000002"));
        assertTrue(StringUtils.isEmail("limin@example.com"));
        assertTrue(StringUtils.isEmail("LiMin@Example.com"));
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.md5("123456"));
        // abbreviateCount cuts rather than rounds: 19999 gives 1.9万+ and 17000 gives 1.7万+.
        // Numbers below 10000 stay as they are, and unparseable input gives "0".
        assertEquals("1.9万+", NumberFormatUtils.abbreviateCount("19999"));
        assertEquals("1.7万+", NumberFormatUtils.abbreviateCount("17000"));
        assertEquals("9999", NumberFormatUtils.abbreviateCount("9999"));
        assertEquals("0", NumberFormatUtils.abbreviateCount("x"));
        // formatCount rounds half up. Below 10万 it keeps one decimal and drops ".0": 11500 gives
        // 1.2万 and 20000 gives 2万. Above that it rounds to a whole number: 125000 gives 13万.
        assertEquals("2万", NumberFormatUtils.formatCount("20000"));
        assertEquals("1.2万", NumberFormatUtils.formatCount("11500"));
        assertEquals("13万", NumberFormatUtils.formatCount("125000"));
        // formatWan cuts to whole 万 and adds "+": 123456 gives 12万+.
        assertEquals("12万+", NumberFormatUtils.formatWan("123456"));
    }

    @Test
    public void datesAreParsedAndFormatted() {
        java.util.Calendar c = cn.teltanex.storeboss.pubblico.util.DateUtils.parseDateToCalendar("2016-05-03");
        assertEquals(2016, c.get(java.util.Calendar.YEAR));
        // Calendar months count from 0, so May is 4. An input without a day does not parse and
        // gives null.
        assertEquals(4, c.get(java.util.Calendar.MONTH));
        assertEquals(3, c.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(null, cn.teltanex.storeboss.pubblico.util.DateUtils.parseDateToCalendar("2016-05"));
        // The file-name stamp is eight date digits, an underscore and six time digits.
        assertTrue(cn.teltanex.storeboss.pubblico.util.DateUtils.formatNowFileName().matches("\\d{8}_\\d{6}"));
    }

    @Test
    public void photoPickerHandsOverTheAlbumChoice() {
        PhotoPicker picker = new PhotoPicker(host);
        // Asks PicSelectActivity for at most 3 photos through the maxSize extra.
        picker.pick(3, null);
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PicSelectActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(3, open.intent.getIntExtra("maxSize", 0));

        List<File> received = new ArrayList<>();
        FileCallback callback = received::add;
        Intent chosen = new Intent().putStringArrayListExtra("selectedPhoto", new ArrayList<>(Arrays.asList("file:///sd/a.jpg", "file:///sd/b.jpg")));
        picker.handleResult(open.requestCode, Activity.RESULT_CANCELED, chosen, callback);
        assertTrue(received.isEmpty());
        picker.handleResult(open.requestCode, Activity.RESULT_OK, chosen, callback);
        assertEquals(Arrays.asList(new File("/sd/a.jpg"), new File("/sd/b.jpg")), received);
    }

    @Test
    public void clearEditTextClearsWithItsIcon() {
        ClearEditText edit = new ClearEditText(host);
        host.setContentView(edit);
        // Focus comes first so that setting the text shows the clear icon.
        edit.requestFocus();
        edit.setText("13800000001");
        assertTrue(edit.isClearIconVisible());
        edit.layout(0, 0, 400, 60);
        // For a view 400 px wide, x is the middle of the right padding area where the clear icon
        // sits. A down and up there clear the text and hide the icon.
        float x = 400 - edit.getTotalPaddingRight() / 2f;
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 30, 0));
        edit.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 30, 0));
        assertEquals("", edit.getText().toString());
        assertFalse(edit.isClearIconVisible());
    }

    @Test
    public void timeButtonCountsDownAndComesBack() {
        TimeButton button = new TimeButton(host);
        button.setText("获取验证码");
        EditText phone = new EditText(host);
        phone.setText("13800000001");
        button.bindPhoneInput(phone, (TextWatcher) null);
        // With a filled-in phone field bound, the countdown first shows 60, disables the button,
        // then steps down to 59.
        button.startCountdown();
        TestSupport.waitFor(() -> button.getText().toString().startsWith("60"));
        assertFalse(button.isEnabled());
        TestSupport.waitFor(() -> button.getText().toString().startsWith("59"));
    }

    @Test
    public void addAndSubViewStaysWithinItsLimits() {
        AddAndSubView view = new AddAndSubView(host);
        List<String> values = new ArrayList<>();
        view.setNumChangeListener(values::add);
        // The lower limit is 1, so minus at 1 stays at 1. Typed input above the limit is capped,
        // so 5000 becomes 999. The listener receives values as strings, such as "3" after two plus
        // clicks.
        view.setNum(1);
        view.findViewWithTag("-").performClick();
        assertEquals(1, view.getNum());
        view.findViewWithTag("+").performClick();
        view.findViewWithTag("+").performClick();
        assertEquals(3, view.getNum());
        view.getEditText().setText("5000");
        assertEquals(999, view.getNum());
        assertTrue(values.contains("3"));
    }

    @Test
    public void sideBarReportsTheTouchedLetter() {
        SideBar bar = new SideBar(host);
        bar.layout(0, 0, 30, 270);
        List<String> letters = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(letters::add);
        // Within the 270 px height, y 25 near the top is reported as C, and the move to y 265 at
        // the bottom as "#", in touch order.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 25, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 265, 0));
        assertEquals(Arrays.asList("C", "#"), letters);
    }

    @Test
    public void listInAScrollViewMeasuresAllItsRows() {
        ListViewForScrollView list = new ListViewForScrollView(host);
        String[] rows = new String[30];
        Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, rows));
        // The height spec is UNSPECIFIED, so the list measures every row instead of fitting 200
        // px. Its height must cover all 30 rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.UNSPECIFIED));
        View row = list.getAdapter().getView(0, null, list);
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(list.getMeasuredHeight() >= 30 * row.getMeasuredHeight());
    }

    @Test
    public void swipeMenuClicksReachTheListener() {
        RefreshSwipeMenuListView list = new RefreshSwipeMenuListView(host);
        list.setMenuCreator(menu -> {
            SwipeActionItem delete = new SwipeActionItem(host);
            delete.setBackground(new ColorDrawable(0xFFFF0000));
            delete.setWidth(160);
            delete.setTitle("删除");
            menu.addItem(delete);
        });
        List<String> clicks = new ArrayList<>();
        list.setOnMenuItemClickListener((position, menu, index) -> clicks.add(position + ":" + index));
        list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, new String[] {"甲", "乙"}));
        host.setContentView(list);
        // Idling the main looper lets the list lay out its rows before the touches below.
        shadowOf(Looper.getMainLooper()).idle();

        // Child 0 is the pull header; the listener gets the data position.
        View row = list.getChildAt(2);
        // A down at x 300, then a move and up at x 100 on the same row, is a leftward swipe that
        // opens that row's menu.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, row.getTop() + 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, row.getTop() + 5, 0));
        // The row's first child holds the menu, and its first child is the delete item. Clicking
        // it reports data position 1 and menu index 0.
        View delete = ((android.view.ViewGroup) ((android.view.ViewGroup) row).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, ((View) delete.getParent()).getVisibility());
        delete.performClick();
        assertEquals(Arrays.asList("1:0"), clicks);
    }
}
