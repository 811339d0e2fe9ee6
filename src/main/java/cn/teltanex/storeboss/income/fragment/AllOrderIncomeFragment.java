/*
 * Sends one signed request for the income rows of the chosen employee and date range. It then
 * merges the four row kinds into one list under a header that shows the row count and the summed
 * amount. onCreateView builds the views and wires the three tappable header texts;
 * onActivityCreated sets storeId and the adapter and starts the first load. The date pickers and
 * the employee dialog hand this fragment to listener classes, and the fields and methods those may
 * use are package-private.
 */
package cn.teltanex.storeboss.income.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.income.adapter.ConsultIncomeAdapter;
import cn.teltanex.storeboss.income.adapter.SelectEmployeeAdapter;
import cn.teltanex.storeboss.income.entity.IncomeData;
import cn.teltanex.storeboss.income.entity.IncomeList;
import cn.teltanex.storeboss.income.entity.OtherLog;
import cn.teltanex.storeboss.income.entity.ScanGoodsList;
import cn.teltanex.storeboss.income.entity.UserList;
import cn.teltanex.storeboss.income.entity.YBList;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.fragment.BaseFragment;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows the order income of a date range ("全部" tab). Empty dates leave that end of the range open.
 * storeId holds the uid of the employee whose income is shown (the signed-in user at first).
 */
public class AllOrderIncomeFragment extends BaseFragment {
	private View rootView;
	private ListView listView;
	private View headerView;
	private ConsultIncomeAdapter incomeAdapter;
	TextView titleText, startDateText, endDateText;
	private TextView countText, totalText;
	/**
	 * The pattern ##0.00 keeps at least one integer digit and exactly two decimals: 0.5 shows as
	 * 0.50, and 1234.567 as 1234.57.
	 */
	private DecimalFormat moneyFormat = new DecimalFormat("##0.00");
	/**
	 * Filled by bindData and handed to each new SelectEmployeeAdapter; it stays the same list
	 * object and is refilled in place.
	 */
	List<UserList> userList = new ArrayList<UserList>();
	/**
	 * The adapter holds this very list, so bindData must refill it in place; assigning a new list
	 * would leave the adapter showing the old rows.
	 */
	private List<Object> dataList = new ArrayList<Object>();
	String storeId = "";
	String startDate = "";
	String endDate = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_income_order_all, null);
		listView = (ListView) rootView.findViewById(R.id.listview);
		// The header is its own layout and becomes the list's first row in onActivityCreated, so
		// it scrolls with the rows.
		headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headerview_income_all, null);
		titleText = (TextView) headerView.findViewById(R.id.tv_employee);
		startDateText = (TextView) headerView.findViewById(R.id.tv_start_date);
		endDateText = (TextView) headerView.findViewById(R.id.tv_end_date);
		countText = (TextView) headerView.findViewById(R.id.tv_count);
		totalText = (TextView) headerView.findViewById(R.id.tv_total_amount);
		// Each header text gets its own listener, and each listener is given this fragment.
		titleText.setOnClickListener(new AllOrderIncomeRefreshClickListener(this));
		startDateText.setOnClickListener(new AllOrderIncomeTimeClickListener(this));
		endDateText.setOnClickListener(new AllOrderIncomeSubsidyClickListener(this));
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The first load always shows the signed-in user's own income.
		storeId = UserPrefs.getUid();
		incomeAdapter = new ConsultIncomeAdapter(getActivity(), dataList);
		// The header is added before setAdapter, because older platform versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(headerView);
		listView.setAdapter(incomeAdapter);
		loadData(true);
	}

	void loadData(boolean isRefresh) {
		// Sends storeId (the chosen employee), the signed-in uid and store id, the fixed "2", and
		// both dates; an empty date is sent as it is.
		String url = ApiUrls.buildSignedUrl(ApiUrls.myIncomeUrl, storeId, UserPrefs.getUid(), UserPrefs.getStoreId(), "2", startDate, endDate);
		// A refresh switches to the content view. Any other load covers the screen with the
		// default loading dialog instead.
		if (isRefresh) {
			showContent();
		} else {
			LoadingDialog.showDefault(getActivity());
		}
		// The reply goes to AllOrderIncomeCallback, which is given this fragment and the same
		// isRefresh flag.
		sendRequest(url, new AllOrderIncomeCallback(this, isRefresh));
	}

	void bindData(IncomeData result) {
		// Only a boss gets the employee list; without it the employee picker stays hidden.
		if (result.userList != null && result.userList.size() > 0) {
			userList.clear();
			userList.addAll(result.userList);
		} else {
			titleText.setVisibility(View.GONE);
		}
		// Rows are rebuilt from scratch on each reply, in the fixed order incomeList, otherLog,
		// scanGoodsList, then ybList. Only ybList is checked for null.
		dataList.clear();
		dataList.addAll(result.incomeList);
		dataList.addAll(result.otherLog);
		dataList.addAll(result.scanGoodsList);
		if (result.ybList != null) {
			dataList.addAll(result.ybList);
		}
		// The count covers all four kinds together: 3 income rows plus 2 other rows show 5.
		countText.setText(String.valueOf(dataList.size()));
		// Sums each row's amount after matching its type. For example, "12.50", "3.25" and "-1.00"
		// add up to 14.75, which is shown as 14.75.
		float total = 0.0f;
		for (Object obj : dataList) {
			if (obj instanceof IncomeList) {
				total += Float.parseFloat(((IncomeList) obj).amount);
			} else if (obj instanceof OtherLog) {
				total += Float.parseFloat(((OtherLog) obj).amount);
			} else if (obj instanceof ScanGoodsList) {
				total += Float.parseFloat(((ScanGoodsList) obj).amount);
			} else if (obj instanceof YBList) {
				total += Float.parseFloat(((YBList) obj).amount);
			}
		}
		totalText.setText(moneyFormat.format(total));
		// The list redraws only after the count and total have been set.
		incomeAdapter.notifyDataSetChanged();
	}

	final void showEmployeeDialog() {
		// A fresh dialog with a new adapter over the shared userList is built on every call; a tap
		// outside the dialog closes it.
		Dialog dialog = new Dialog(getActivity(), R.style.app_loading_dialog);
		dialog.setContentView(R.layout.dialog_select);
		dialog.setCanceledOnTouchOutside(true);
		ListView listview = (ListView) dialog.findViewById(R.id.lv_employee);
		listview.setAdapter(new SelectEmployeeAdapter(getActivity(), userList));
		// The item listener is given the dialog as well as this fragment.
		listview.setOnItemClickListener(new EmployeeSelectItemClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Opens at the start date (or 1990-01-01 when none is set); the end date, or today, bounds it.
	 */
	final void showStartDatePicker() {
		Calendar cal = TextUtils.isEmpty(startDate) ? DateUtils.getDefaultStartCalendar() : DateUtils.parseDateToCalendar(startDate);
		Calendar end = TextUtils.isEmpty(endDate) ? Calendar.getInstance() : DateUtils.parseDateToCalendar(endDate);
		// showDatePicker must run first, because it creates the dateDialog builder that the
		// buttons below are added to.
		DatePicker dp = showDatePicker(cal);
		// The positive listener is given the picker itself and the end bound.
		dateDialog.setPositiveButton("确定", new StartDatePickListener(this, dp, end));
		dateDialog.setNegativeButton("取消", new StartDateCancelListener(this));
		dateDialog.create().show();
	}

	/**
	 * Opens at the end date (or today); the start date, or 1990-01-01, bounds it.
	 */
	final void showEndDatePicker() {
		Calendar cal = TextUtils.isEmpty(endDate) ? Calendar.getInstance() : DateUtils.parseDateToCalendar(endDate);
		Calendar start = TextUtils.isEmpty(startDate) ? DateUtils.getDefaultStartCalendar() : DateUtils.parseDateToCalendar(startDate);
		// Same order as the start picker: build the picker and dateDialog, then add the buttons,
		// then show.
		DatePicker dp = showDatePicker(cal);
		dateDialog.setPositiveButton("确定", new EndDatePickListener(this, dp, start));
		dateDialog.setNegativeButton("取消", new EndDateCancelListener(this));
		dateDialog.create().show();
	}

	/**
	 * Shared by showDatePicker and both picker methods. Each call replaces it, so it only holds
	 * the builder of the latest picker.
	 */
	private AlertDialog.Builder dateDialog;

	private DatePicker showDatePicker(Calendar cal) {
		dateDialog = new AlertDialog.Builder(getActivity());
		LinearLayout layout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
		DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
		// Blocking descendant focus keeps the picker's inner text fields from taking focus, so the
		// date changes only by scrolling.
		dp.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// Hides the calendar view, leaving only the spinners.
		dp.setCalendarViewShown(false);
		// Calendar.MONTH and DatePicker both count months from 0, so the month passes through
		// unchanged; no change listener is set.
		dp.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
		dateDialog.setView(layout);
		dateDialog.setTitle("设置日期");
		return dp;
	}

	/**
	 * Pads single digits: 7 gives "07", 12 stays "12".
	 */
	String formatTwoDigits(int n) {
		return (n > 9) ? String.valueOf(n) : "0" + n;
	}
}
