/*
 * Order filter screen that collects a date range, an online or offline channel from two
 * checkboxes, an employee and an order status, then hands them back to the caller. initViews seeds
 * both dates with today and attaches the listeners. confirmFilter checks the dates, derives
 * orderType from the checkboxes and returns everything as extras through setResult. The two
 * bottom-sheet pickers show either the employee list, after loadEmployees requests it, or a fixed
 * list of status codes.
 */
package cn.teltanex.storeboss.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.message.entity.StoreEmployeeList;
import cn.teltanex.storeboss.order.entity.OrderState;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.util.DateUtils;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.UserPrefs;

import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 筛选订单
 */
public class SelectOrderActivity extends BaseActivity {

	private View orderStatusView;
	private View employeeView;
	TextView startDateText;
	TextView endDateText;
	ImageView startDateArrow;
	ImageView endDateArrow;
	/**
	 * Year, month (1 to 12) and day of each end of the range, compared field by field in
	 * confirmFilter; initViews sets both ends to today.
	 */
	int startYear;
	int startMonth;
	int startDay;
	int endYear;
	int endMonth;
	int endDay;
	/**
	 * Epoch-second strings; an empty string means that end of the range is not chosen.
	 */
	String startTime = "";
	String endTime = "";
	TextView orderStatusText;
	TextView employeeText;
	Context mContext;
	private Button confirmButton;
	private TextView employeeNameView;
	private View startDateView;
	private View endDateView;
	private View onlineOptionView;
	private View employeeFilterView;
	CheckBox onlineCheckBox;
	CheckBox offlineCheckBox;
	/**
	 * Empty means no channel filter, "0" means offline only and "2" means online only; it is still
	 * empty when initViews runs, so both boxes start checked.
	 */
	private String orderType = "";
	/**
	 * The default matches the code of the "已完成" entry in showOrderStatusPicker.
	 */
	String orderStatus = "50";
	String employeeId = "";
	
	List<StoreEmployeeList> employeeList=new ArrayList<StoreEmployeeList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_select_order);
		initViews();
	}

	private void initViews() {
		View closeView = findViewById(R.id.root_view_close);
		closeView.setVisibility(View.VISIBLE);
		ImageView closeBtn = (ImageView) findViewById(R.id.view_close);
		closeBtn.setImageResource(R.drawable.sfe_cancel_icon);
		closeView.setOnClickListener(new SelectOrderCloseListener(this));
		employeeFilterView = findViewById(R.id.employee_name_filter_view);
		onlineOptionView = findViewById(R.id.online_option_view);
		onlineCheckBox = (CheckBox) findViewById(R.id.online_special_option);
		offlineCheckBox = (CheckBox) findViewById(R.id.offline_special_option);
		if("".equals(orderType)){
			onlineCheckBox.setChecked(true);
			offlineCheckBox.setChecked(true);
		}else 
			if("0".equals(orderType)){
			onlineCheckBox.setChecked(false);
			offlineCheckBox.setChecked(true);
		}else 
			if("2".equals(orderType)){
			onlineCheckBox.setChecked(true);
			offlineCheckBox.setChecked(false);
		}else{
			onlineCheckBox.setChecked(false);
			offlineCheckBox.setChecked(false);
		}
		employeeFilterView.setOnClickListener(new ToggleLeftCheckListener(this));
		onlineOptionView.setOnClickListener(new ToggleRightCheckListener(this));
		
		employeeNameView = (TextView)findViewById(R.id.filter_right_option_title);
		startDateView = findViewById(R.id.ll_order_start_time);
		endDateView = findViewById(R.id.ll_order_end_time);
		startDateText = (TextView) findViewById(R.id.show_start_data);
		endDateText = (TextView) findViewById(R.id.show_end_data);
		startDateArrow = (ImageView) findViewById(R.id.start_show_arrow);
		endDateArrow = (ImageView) findViewById(R.id.show_end_arrow);
		orderStatusView = findViewById(R.id.rl_order_state);
		orderStatusText = (TextView) findViewById(R.id.show_order_state);
		employeeView = findViewById(R.id.ll_store_staff);
		employeeText  = (TextView) findViewById(R.id.show_store_staff);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		startDateView.setOnClickListener(new StartDatePickerListener(this));
		endDateView.setOnClickListener(new EndDatePickerListener(this));
		startDateArrow.setOnClickListener(new ClearStartDateListener(this));
		endDateArrow.setOnClickListener(new ClearEndDateListener(this));
		employeeNameView.setOnClickListener(new SetTodayDateListener(this));
		employeeView.setOnClickListener(new SearchClickListener2(this));
		View line1 = findViewById(R.id.line1);
		View line2 = findViewById(R.id.line2);
		// When isDY is "1", the status row and its two separator lines are hidden.
		if ("1".equals(getIntent().getStringExtra("isDY"))) {
			orderStatusView.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
		} else {
			orderStatusView.setVisibility(View.VISIBLE);
			line1.setVisibility(View.VISIBLE);
			line2.setVisibility(View.VISIBLE);
		}
		orderStatusView.setOnClickListener(new SelectOrderSearchListener(this));
		confirmButton.setOnClickListener(new SelectOrderResetListener(this));
		// Both dates start as today, and the stored times are parsed back from the displayed
		// yyyy-MM-dd text so that they match what is shown.
		startDateText.setText(DateUtils.formatEpochSeconds(""+System.currentTimeMillis() / 1000,"yyyy-MM-dd"));
		endDateText.setText(DateUtils.formatEpochSeconds(""+System.currentTimeMillis() / 1000,"yyyy-MM-dd"));
		startTime =  DateUtils.toEpochSeconds(startDateText.getText().toString(),"yyyy-MM-dd");
		endTime =  DateUtils.toEpochSeconds(endDateText.getText().toString(),"yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		startYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
		startMonth = c.get(Calendar.MONTH) + 1;
		startDay = c.get(Calendar.DATE);
		endYear = startYear;
		endMonth = startMonth;
		endDay = startDay;
	}
	
	/**
	 * The range is checked only when both times are set. It compares year, then month, then day;
	 * for example, start 5/3 against end 4/28 in the same year is rejected on the month. A start
	 * day of 0 is never rejected.
	 */
	final void confirmFilter() {
		if (StringUtils.isNotEmpty(startTime)
				&& StringUtils.isNotEmpty(endTime)) {
			if (startYear > endYear) {
				ToastUtils.showShort("开始时间不能大于结束时间");
				return;
			}

			if (startYear == endYear) {
				if (startMonth > endMonth) {
					ToastUtils.showShort("开始时间不能大于结束时间");
					return;
				} else if (startMonth == endMonth) {
					if (startDay > endDay && startDay != 0) {
						ToastUtils.showShort("开始时间不能大于结束时间");
						return;
					}
				}
			}
		}
		// With exactly one end set, a toast is shown and the screen stays open; with both ends or
		// neither, the result is returned.
		if (StringUtils.isNotEmpty(startTime)
				&& !StringUtils.isNotEmpty(endTime)) {
			ToastUtils.showShort("请选择结束时间");
		} else if (!StringUtils.isNotEmpty(startTime)
				&& StringUtils.isNotEmpty(endTime)) {
			ToastUtils.showShort("请选择开始时间");
		} else {
			// Both boxes checked or both unchecked give an empty orderType; exactly one checked
			// gives "2" (online) or "0" (offline).
			if (onlineCheckBox.isChecked() && offlineCheckBox.isChecked()) {
				orderType = "";
			} else if (!onlineCheckBox.isChecked() && !offlineCheckBox.isChecked()) {
				orderType = "";
			} else if (onlineCheckBox.isChecked() && !offlineCheckBox.isChecked()) {
				orderType = "2";
			} else if (!onlineCheckBox.isChecked() && offlineCheckBox.isChecked()) {
				orderType = "0";
			}
			// The caller reads the result extras under the keys orderType, stime, etime,
			// employeeId and orderStatus.
			Intent backIntent = new Intent();
			backIntent.putExtra("orderType", orderType);
			backIntent.putExtra("stime", startTime);
			backIntent.putExtra("etime", endTime);
			backIntent.putExtra("employeeId", employeeId);
			backIntent.putExtra("orderStatus", orderStatus);
			setResult(RESULT_OK, backIntent);
			finish();
		}
	}
	
	final void loadEmployees(){
		String url = ApiUrls.buildSignedUrl(ApiUrls.storeEmployeeListUrl, UserPrefs.getStoreId(), "0", "100");
		LogUtils.e("店员列表："+url);
		// The loading dialog is shown before the request; EmployeeListCallback2 receives the
		// response.
		LoadingDialog.showDefault(mContext);
		sendGet(url, new EmployeeListCallback2(this));
	}

	void showEmployeePicker(final List<StoreEmployeeList> data) {
		final Dialog dialog = new Dialog(mContext,
				R.style.Style_Dialog_Custom_Bottom);
		dialog.setContentView(R.layout.common_listview_dialog);
		Window dialogWindow = dialog.getWindow();
		// Turns the dialog into a full-width bottom sheet with no decor padding and a slide-in
		// animation.
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.Style_Animation_Dialog_Bottom);
		dialogWindow.setAttributes(lp);

		ListView listView = (ListView) dialog
				.findViewById(R.id.select_order_list);
		// Puts an "全部" entry with an empty id first, changing the list that was passed in.
		data.add(0, new StoreEmployeeList("", "全部"));
		listView.setAdapter(new EmployeeListAdapter2(this, mContext, data));
		listView.setOnItemClickListener(new EmployeeItemClickListener2(this, data, dialog));
		dialog.show();
	}

	final void showOrderStatusPicker() {
		final Dialog dialog = new Dialog(mContext,
				R.style.Style_Dialog_Custom_Bottom);
		dialog.setContentView(R.layout.common_listview_dialog);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.Style_Animation_Dialog_Bottom);
		dialogWindow.setAttributes(lp);

		ListView listView = (ListView) dialog
				.findViewById(R.id.select_order_list);
		// The "全部" entry carries an empty code, meaning no status filter; the other entries map
		// labels to codes 20 to 80.
		final List<OrderState> orderState = new ArrayList<OrderState>();
		orderState.add(new OrderState("全部", ""));
		orderState.add(new OrderState("已付款","20"));
		orderState.add(new OrderState("配药中","30"));
		orderState.add(new OrderState("送药中","40"));
		orderState.add(new OrderState("已送达","70"));
		orderState.add(new OrderState("已完成","50"));
		orderState.add(new OrderState("退款中","80"));
		orderState.add(new OrderState("已关闭","60"));
		listView.setAdapter(new OrderStateAdapter(this, mContext,orderState));
		listView.setOnItemClickListener(new OrderTypeItemClickListener(this, orderState, dialog));
		dialog.show();
	}

	/**
	 * Pads single digits: 7 gives "07", and 12 stays "12".
	 */
	String padTwoDigits(int num) {
		return num < 10 ? "0" + String.valueOf(num) : String.valueOf(num);
	}

}
