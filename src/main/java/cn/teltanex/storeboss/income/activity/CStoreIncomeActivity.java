/*
 * Queries store income for a date range and an optional staff member and lists the results. Start
 * and end dates default to today as "yyyy-MM-dd" strings. showStartDatePicker and
 * showEndDatePicker build DatePicker dialogs whose confirm listeners receive the picker and the
 * other end of the range as a Calendar. onActivityResult takes a chosen employee under request
 * code 1001. loadData empties incomes and sends a signed GET with staffId, storeId and both dates
 * to IncomeRequestCallBack.
 */
package cn.teltanex.storeboss.income.activity;

import android.app.AlertDialog;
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
import cn.teltanex.storeboss.order.entity.CIncome;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;

import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 店收入详情
 */
public class CStoreIncomeActivity extends BaseActivity {
    TextView startDateView;
    // 结束日期
    TextView endDateView;
    // 店员选择
    private View staffPicker;
    private TextView staffNameView;
    // 收入明细
    private ListView listView;
    View emptyView;

    View summaryLayout;
    TextView totalView;
    IncomeListAdapter adapter;

    String type = "1"; // 店

    /**
     * Empty until an employee is chosen, and sent as-is in the query URL.
     */
    private String staffId = ""; // 店员id

    // 开始日期&结束日期
    String startDate = "";
    String endDate = "";

    /**
     * The same list instance backs IncomeListAdapter, so clearing it in loadData empties what the
     * adapter reads.
     */
    List<CIncome> incomes = new ArrayList<CIncome>();

    // gives other classes of the package access to twoDigits
    static String formatTwoDigits(CStoreIncomeActivity activity, int n) {
        return activity.twoDigits(n);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_income);
        showBackButton();
        showTitle("店收入详情");
        initView();
    }

    private void initView() {
        startDateView = (TextView) findViewById(R.id.startDate);
        endDateView = (TextView) findViewById(R.id.endDate);
        staffPicker = findViewById(R.id.staffPicker);
        staffNameView = (TextView) findViewById(R.id.staffName);

        // 默认日期
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = ft.format(date);
        endDate = ft.format(date);
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        startDateView.setOnClickListener(new StoreIncomeRefreshClickListener(this));
        endDateView.setOnClickListener(new IncomeQueryClickListener(this));

        summaryLayout = findViewById(R.id.summaryLayout);
        totalView = (TextView) findViewById(R.id.totalValue);

        listView = (ListView) findViewById(R.id.pullRefreshListView);
        adapter = new IncomeListAdapter(this, incomes);
        listView.setAdapter(adapter);
        emptyView = findViewById(R.id.empty);
        View arrowButton = findViewById(R.id.arrowButton);
        ImageView arrowImg = (ImageView) findViewById(R.id.arrowImg);
        arrowButton.setOnClickListener(new ToggleVisibilityClickListener(this));

        staffPicker.setVisibility(View.VISIBLE);
        staffNameView.setText("选择店员");
        staffPicker.setOnClickListener(new StartSelectStoreClickListener(this));
        Button queryButton = (Button) findViewById(R.id.queryButton);
        queryButton.setOnClickListener(new CStoreActionClickListener(this));
    }

    /**
     * Drops the previous rows before the new query is sent, and a LoadingDialog is shown while
     * waiting.
     */
    final void loadData() {
        incomes.clear();
        String requestUrl = ApiUrls.buildSignedUrl(ApiUrls.cStoreMyIncomeUrl, staffId, storeId, startDate, endDate);
        LogUtils.e("=========" + requestUrl);
        LoadingDialog.showDefault(context);
        sendGet(requestUrl, new IncomeRequestCallBack(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result under request code 1001 updates the staff name and id, so a
        // cancelled pick keeps the prior selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 1001:
                staffNameView.setText(data.getStringExtra("employeeName"));
                staffId = data.getStringExtra("employeeId");
                break;
            }
        }
    }

    final void showStartDatePicker() {
        // An empty startDate falls back to DateUtils.getDefaultStartCalendar(). nowCal is the
        // current endDate, handed to the confirm listener along with the picker.
        Calendar cal = TextUtils.isEmpty(startDate) ? DateUtils.getDefaultStartCalendar() : DateUtils.parseDateToCalendar(startDate);
        final Calendar nowCal = DateUtils.parseDateToCalendar(endDate);
        AlertDialog.Builder dateDialogBuilder = new AlertDialog.Builder(activity);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        final DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
        // Blocking descendant focus keeps the picker's inner text fields from taking focus, and
        // hiding the calendar view leaves only the spinners.
        dp.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dp.setCalendarViewShown(false);
        // Calendar.MONTH and DatePicker both count months from 0, so the value passes straight
        // through.
        dp.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
        dateDialogBuilder.setView(layout);
        dateDialogBuilder.setTitle("设置日期");
        dateDialogBuilder.setPositiveButton("确定", new StartDateConfirmListener(this, dp, nowCal));
        dateDialogBuilder.setNegativeButton("取消", new CancelDismissListener(this));
        dateDialogBuilder.create().show();
    }

    /**
     * Pads single digits with a leading zero, e.g. 7 gives "07" and 12 gives "12"; formatTwoDigits
     * exposes it to other classes in the package.
     */
    String twoDigits(int n) {
        return (n > 9) ? String.valueOf(n) : "0" + String.valueOf(n);
    }

    final void showEndDatePicker() {
        // Mirrors showStartDatePicker: the picker starts from endDate, and startDate is parsed as
        // nowCal for EndDateConfirmListener.
        Calendar cal = TextUtils.isEmpty(endDate) ? DateUtils.getDefaultStartCalendar() : DateUtils.parseDateToCalendar(endDate);
        final Calendar nowCal = DateUtils.parseDateToCalendar(startDate);
        AlertDialog.Builder dateDialogBuilder = new AlertDialog.Builder(activity);
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        final DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
        dp.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dp.setCalendarViewShown(false);
        dp.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
        dateDialogBuilder.setView(layout);
        dateDialogBuilder.setTitle("设置日期");
        dateDialogBuilder.setPositiveButton("确定", new EndDateConfirmListener(this, dp, nowCal));
        dateDialogBuilder.setNegativeButton("取消", new ConfirmDismissListener(this));
        dateDialogBuilder.create().show();
    }
}
