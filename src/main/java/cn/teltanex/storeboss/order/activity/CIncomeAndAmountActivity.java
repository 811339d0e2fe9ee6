/*
 * Shows income or statistics for a date range, filtered by employee or store depending on the
 * caller's user type. onCreate reads userType from the intent, and initViews sets both dates to
 * today, wires the tabs, date views, filter and refresh button to listener objects, and sets up
 * the employee or store picker. loadStatistics combines statType, employeeId, storeId21, the two
 * dates and userType into one signed request that IncomeAmountCallback handles. Picks come back
 * through onActivityResult (1001 for an employee, 1002 for a store), and dates through the
 * date-picker listeners, which receive this activity.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;
import cn.teltanex.storeboss.pubblico.view.PopupMenu;

import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/***
 * 收入/统计界面
 *
 */
public class CIncomeAndAmountActivity extends BaseActivity {

    private TextView incomeTabView;
    /*收入或统计区域*/
    TextView startLabel;
    TextView incomeValueView;
    View incomeLayout;
    View amountLayout;

    TextView startDateView;
    TextView endDateView;

    private View pickerLayout;
    private TextView pickerValueView;

    ListView resultListView;
    View emptyView;
    View headerLayout;
    TextView totalView;

    /**
     * Sent by loadStatistics as it stands; it starts as "1".
     */
    String statType = "1"; //统计方式
    /**
     * Empty until a store comes back from request 1002; for userType "1", loadStatistics replaces
     * it with the session store on every call.
     */
    private String storeId21 = "";//门店ID
    /**
     * Empty until an employee comes back from request 1001, and sent as it stands.
     */
    private String employeeId = "";//店员ID

    String userType; //身份
    String startDate = "";
    String endDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_amount_list);
        showBackButton();
        showTitle("统计/收入");

        // userType must be in the intent, because switching on a null String, and calling equals
        // on it in loadStatistics, throws NullPointerException.
        userType = getIntent().getStringExtra("userType");

        initViews();
    }

    private void initViews() {
        incomeTabView = (TextView) findViewById(R.id.middle_tab);
        incomeTabView.setVisibility(View.VISIBLE);
        incomeTabView.setText("收入");
        incomeTabView.setOnClickListener(new IncomeEntryClickListener(this));

        View tabView1 = findViewById(R.id.tab_1);
        View tabView2 = findViewById(R.id.tab_2);
        startLabel = (TextView) findViewById(R.id.start_label);
        incomeValueView = (TextView) findViewById(R.id.total_value);
        incomeLayout = findViewById(R.id.income_layout);
        amountLayout = findViewById(R.id.amount_layout);


        startDateView = (TextView) findViewById(R.id.start_date);
        endDateView = (TextView) findViewById(R.id.end_date);

        pickerLayout = findViewById(R.id.picker_layout);
        pickerValueView = (TextView) findViewById(R.id.picker_value);

        Date date = new Date(System.currentTimeMillis());//获取当前日期
        // Both dates start as today in yyyy-MM-dd form, using the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        startDate = format.format(date);
        endDate = format.format(date);

        startDateView.setText(startDate);
        endDateView.setText(endDate);

        startDateView.setOnClickListener(new QueryClickListener(this));
        endDateView.setOnClickListener(new IncomeAmountRefreshListener(this));

        emptyView = findViewById(R.id.empty_view);
        totalView = (TextView) findViewById(R.id.total);
        resultListView = (ListView) findViewById(R.id.content_view);


        tabView1.setOnClickListener(new IncomeAmountTabAllListener(this));
        tabView2.setOnClickListener(new IncomeAmountTabSecondListener(this));

        headerLayout = findViewById(R.id.header_view);
        View filterView = findViewById(R.id.btn_filter);
        ImageView filterImage = (ImageView) findViewById(R.id.filter_image);

        filterView.setOnClickListener(new IncomeAmountFilterToggleListener(this));

        // Type "2" always gets a store picker; type "1" gets an employee picker only when the
        // saved position is "1"; any other value leaves the picker layout as the XML defines it.
        switch (userType) {
            case "1":
                if ("1".equals(UserPrefs.getPosition())) {
                    pickerLayout.setVisibility(View.VISIBLE);
                    pickerValueView.setText("选择店员");
                    pickerLayout.setOnClickListener(new SelectStoreFirstListener(this));
                } else {
                    pickerLayout.setVisibility(View.GONE);
                }
                break;
            case "2":
                pickerLayout.setVisibility(View.VISIBLE);
                pickerValueView.setText("门店名称");
                pickerLayout.setOnClickListener(new SelectStoreSecondListener(this));
                break;
        }


        Button refreshBtn = (Button) findViewById(R.id.btn_refresh);
        refreshBtn.setOnClickListener(new IncomeAmountDateListener(this));
    }

    //收入统计自定义
    final void showTypeDialog() {
        String[] items = {"店铺收入", "我的收入"};
        // The two-item menu is anchored under the income tab, and its listener receives the menu
        // itself along with this activity.
        final PopupMenu popupMenu = new PopupMenu(context, incomeTabView, items);
        popupMenu.setOnItemClickListener(new IncomeTypeItemClickListener(this, popupMenu));
        popupMenu.show();
    }

    final void loadStatistics() {

        //如果是店员获取店员的店铺信息
        if (userType.equals("1")) {
            storeId21 = getStoreId2();
        }

        String url = ApiUrls.buildSignedUrl(ApiUrls.cIncomeUrl, employeeId, getUserId2(), storeId21, statType,
                startDate, endDate, userType);
        LogUtils.e("=========" + url);
        LoadingDialog.showDefault(context);
        sendGet(url, new IncomeAmountCallback(this));
    }

    //处理选择店员或门店后的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is applied only with RESULT_OK and its own request code; the data intent is
        // then read for the name shown and the id sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            pickerValueView.setText(data.getStringExtra("employeeName"));
            employeeId = data.getStringExtra("employeeId");
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            pickerValueView.setText(data.getStringExtra("storeName"));
            storeId21 = data.getStringExtra("storeId");
        }
    }

    final void showStartDatePicker() {
        Calendar curCal;
        // An empty start date falls back to DateUtils' default calendar; otherwise the stored
        // yyyy-MM-dd string is parsed.
        if (TextUtils.isEmpty(startDate)) {
            curCal = DateUtils.getDefaultStartCalendar();
        } else {
            curCal = DateUtils.parseDateToCalendar(startDate);
        }
        // The current end date is handed to the confirm listener together with the picker.
        Calendar endCal = DateUtils.parseDateToCalendar(endDate);


        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_datepick, null);
        DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_datepicker);
        // Blocking descendant focus stops the spinner's text fields from taking keyboard input,
        // and hiding the calendar view leaves only the spinners.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        // Calendar.MONTH is zero-based, which is what DatePicker.init expects, so no adjustment is
        // needed.
        datePicker.init(curCal.get(Calendar.YEAR),
                curCal.get(Calendar.MONTH),
                curCal.get(Calendar.DAY_OF_MONTH), null);
        builder.setView(layout);
        builder.setTitle("设置日期");
        builder.setPositiveButton("确定", new StartDatePickListener(this, datePicker, endCal));
        builder.setNegativeButton("取消", new StartDateCancelListener(this));
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Pads single digits for date strings: 7 gives "07", 9 gives "09", and 10 stays "10".
     */
    String twoDigits(int n) {
        return n <= 9 ? "0" + String.valueOf(n) : String.valueOf(n);
    }

    final void showEndDatePicker() {
        Calendar curCal;
        if (TextUtils.isEmpty(endDate)) {
            curCal = DateUtils.getDefaultStartCalendar();
        } else {
            curCal = DateUtils.parseDateToCalendar(endDate);
        }
        // Mirrors showStartDatePicker, passing the current start date to the confirm listener
        // instead.
        Calendar startCal = DateUtils.parseDateToCalendar(startDate);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_datepick, null);
        DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_datepicker);
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        datePicker.setCalendarViewShown(false);
        datePicker.init(curCal.get(Calendar.YEAR),
                curCal.get(Calendar.MONTH),
                curCal.get(Calendar.DAY_OF_MONTH), null);
        builder.setView(layout);
        builder.setTitle("设置日期");
        builder.setPositiveButton("确定", new EndDatePickListener(this, datePicker, startCal));
        builder.setNegativeButton("取消", new EndDateCancelListener(this));
        Dialog dialog = builder.create();
        dialog.show();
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
}
