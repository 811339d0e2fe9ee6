/*
 * Collects search criteria for purchase orders and sends them as one signed request. initViews
 * sets both dates to today and wires the date views, panel toggles, two status tabs and the search
 * button to listener objects that receive this activity. Each picker method opens a spinner-only
 * DatePicker dialog seeded from the current start or end date. It hands the picker and the
 * opposite bound to a confirm listener. search turns the dates and the selected tab into a status
 * code and sends it with the keyword, user id and date range. startDate and endDate are the state
 * that all of these steps share.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 代购订单查找界面
 *
 */
public class CSearchOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_search_order);
        showBackButton();
        showTitle("查找");

        userType = getIntent().getStringExtra("userType");
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {

        // 开始时间
        startDateView = (TextView) findViewById(R.id.search_order_start_date);
        // 结束时间
        endDateView = (TextView) findViewById(R.id.search_order_end_date);
        // 查找关键字
        keywordEdit = (EditText) findViewById(R.id.key_word);

        // SimpleDateFormat pads month and day to two digits, so month 3, day 5 prints as "-03-05"
        // after the year. The pickers read these strings back through
        // DateUtils.parseDateToCalendar.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = simpleDate.format(date);
        endDate = simpleDate.format(date);

        startDateView.setText(startDate);
        endDateView.setText(endDate);

        startDateView.setOnClickListener(new SearchClickListener(this));
        endDateView.setOnClickListener(new SearchSubmitListener(this));
        startDateLayout = findViewById(R.id.start_date_layout);
        endDateLayout = findViewById(R.id.end_date_layout);
        endDateClearIcon = (ImageView) findViewById(R.id.end_date_clear_icon);
        startDateClearIcon = (ImageView) findViewById(R.id.start_date_clear_icon);
        View toggleFilterPanelView = findViewById(R.id.popup_panel_button);
        View toggleDatePickerView = findViewById(R.id.search_order_toggle_date);


        toggleFilterPanelView.setOnClickListener(new ToggleFilterPanelListener(this));

        toggleDatePickerView.setOnClickListener(new ToggleDatePanelListener(this));

        // 选中状态
        statusFirstTab = (TextView) findViewById(R.id.tab_first);
        statusSecondTab = (TextView) findViewById(R.id.tab_second);

        statusFirstTab.setOnClickListener(new SelectFirstTabListener(this));
        statusSecondTab.setOnClickListener(new SelectSecondTabListener(this));

        ((Button) findViewById(R.id.do_search_order_button)).setOnClickListener(new SearchOrderClickListener(this));
    }

    /**
     * 搜索订单
     */
    final void search() {

        String state = "";
        // Both dates start as today, so the empty status "" is sent only after other code has
        // cleared both of them. One date set is enough to send a tab status.
        if (StringUtils.isEmptyString(startDate)
                && StringUtils.isEmptyString(endDate)) {
            // 未选择时间
            state = "";
        } else {
            // The chosen tab is recognised only by its text colour. state is "1" when the first
            // tab's colour equals R.color.orange exactly, and "2" for any other colour, so
            // restyling the tabs changes which status is sent.
            if (statusFirstTab.getCurrentTextColor() == this.getResources()
                    .getColor(R.color.orange)) {
                // 选中第一个状态
                state = "1";
            } else {
                // 选中第二个状态
                state = "2";
            }
        }

        // Argument order: user id, status, start date, end date, then the keyword as typed, which
        // may be empty.
        String request = ApiUrls.buildSignedUrl(ApiUrls.searchOrderUrl, getUserId2(), state, startDate,
                endDate, keywordEdit.getText().toString());
        LogUtils.e("=========" + request);
        LoadingDialog.showDefault(context);
        sendGet(request, new SearchOrderCallback(this));
    }

    /**
     * 展示起始日期选择
     */
    final void showStartDatePicker() {
        Calendar c;
        // With no start date, the picker opens on the DateUtils default calendar instead of
        // parsing an empty string.
        if (TextUtils.isEmpty(startDate)) {
            c = DateUtils.getDefaultStartCalendar();
        } else {
            c = DateUtils.parseDateToCalendar(startDate);
        }

        // The current end date goes to the confirm listener together with the picker, so the
        // listener has the range's other end when a start is confirmed.
        Calendar todayC = DateUtils.parseDateToCalendar(endDate);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        LinearLayout dateLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.datepicker_dialog, null);
        final DatePicker datePicker = (DatePicker) dateLayout
                .findViewById(R.id.datepicker);
        // Blocking descendant focus stops the spinner fields from taking keyboard input, and
        // hiding the calendar view leaves only the spinners.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        // Calendar.MONTH is zero-based, as DatePicker's month argument is, so it is passed through
        // unchanged.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DATE), null);
        dialog.setView(dateLayout);
        dialog.setTitle("设置日期");
        dialog.setPositiveButton("确定", new DatePickDialogListener(this, datePicker, todayC));
        dialog.setNegativeButton("取消", new DismissDialogListener(this));
        dialog.create().show();
    }


    /**
     * 数字不足两位时前面补零
     *
     * @param s 数字
     * @return 两位数字符串
     */
    String padTwoDigits(int s) {
        // Any value up to 9 gets a leading zero: 7 gives "07" and 12 stays "12". A negative value
        // is also prefixed, so -3 gives "0-3".
        int s1 = s;
        if (s1 <= 9) {
            return "0" + String.valueOf(s1);
        } else {
            return String.valueOf(s1);
        }
    }

    /**
     * 展示终止时间选择
     */
    final void showEndDatePicker() {
        Calendar c;
        if (TextUtils.isEmpty(endDate)) {
            // An empty end date also falls back to the default start calendar, so both pickers
            // open on the same day when nothing is set.
            c = DateUtils.getDefaultStartCalendar();
        } else {
            c = DateUtils.parseDateToCalendar(endDate);
        }

        // The start date is parsed and given to the confirm listener as the range's other end.
        Calendar startCalendar = DateUtils.parseDateToCalendar(startDate);

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        LinearLayout dateLayout = (LinearLayout) getLayoutInflater().inflate(
                R.layout.datepicker_dialog, null);
        final DatePicker datePicker = (DatePicker) dateLayout.findViewById(R.id.datepicker);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DATE), null);
        dialog.setView(dateLayout);
        dialog.setTitle("设置日期");
        dialog.setPositiveButton("确定", new DatePickConfirmListener(this, datePicker, startCalendar));
        dialog.setNegativeButton("取消", new CloseDialogListener(this));
        dialog.create().show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackingHelper.resumeTracking(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackingHelper.pauseTracking(activity);
    }

    String userType;
    private EditText keywordEdit;
    TextView statusFirstTab, statusSecondTab;

    /**
     * Both hold yyyy-MM-dd strings, and an empty string means no date; search and both pickers
     * read them.
     */
    String startDate = "", endDate = "";
    TextView startDateView, endDateView;

    View startDateLayout, endDateLayout;
    ImageView startDateClearIcon, endDateClearIcon;
}
