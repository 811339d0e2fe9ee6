/*
 * Lets the user choose the weekdays and the daily time window for taking orders, starting from the
 * values passed in the launching intent. setupViews parses the comma-separated day numbers into
 * selectedDays and a summary label. The day row opens a checkbox dialog seeded from those flags,
 * and the time row opens two 24-hour TimePickers seeded from the displayed time text. Opening
 * either dialog clears isEditable; after that the back key calls saveResult, which returns "day"
 * and "accept_time" to the caller, and then finishes.
 */
package cn.teltanex.storeboss.manage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.util.StringUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.util.Calendar;

public  class OrdersAcceptSettingTimeActivity extends BaseActivity  {
	
	private Context context;
	/**
	 * Starts true and is cleared by either picker dialog; only after that does the back key save a
	 * result before finishing.
	 */
	private boolean isEditable = true;
	private String storeId;
	
	/**
	 * Starts at Monday, while selectedDays index 0 is Sunday, so the same index names different
	 * days in the two arrays.
	 */
	private String[] weekdayNames = {
		"星期一",
		"星期二",
		"星期三",
		"星期四",
		"星期五",
		"星期六",
		"星期日"
	};
	
	/**
	 * Indexed by the day numbers parsed from day_num: 0 is Sunday and 1 to 6 are Monday to
	 * Saturday.
	 */
	boolean[] selectedDays = {
		false, //日
		false, //一
		false, //二
		false, //三
		false, //四
		false, //五
		false  //六
	};
	
	TextView dayText, timeText;
	private View dayView;
	private View timeView;
	
	String acceptDays, acceptTime; //acceptDays: 逗号分隔的接单日；acceptTime: 开始时间 + “-”+结束时间
	
	String dayNumber, timeRange;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orders_accept_setting_time);
		this.context = this;
		initialize();
	}
	
	private void initialize() {
		setupViews();
	}
	
	private void setupViews() {
		showTitle("接单时间");
		storeId = getIntent().getStringExtra("store_id");
		showBackButtonWithListener(new SettingCancelListener(OrdersAcceptSettingTimeActivity.this));
		dayView = this.findViewById(R.id.row_list_day);
		dayView.setOnClickListener(new DayPickerClickListener(this));
		timeView = this.findViewById(R.id.row_list_time);
		timeView.setOnClickListener(new TimeRangePickerClickListener(this));
		dayText = (TextView) this.findViewById(R.id.list_day);
		timeText = (TextView) this.findViewById(R.id.list_time);
		//接收上一页面传递过来的参数，显示已保存的参数
		acceptDays = getIntent().getStringExtra("day_num");
		// Both extras are required; a null day_num throws at the split below.
		acceptTime = getIntent().getStringExtra("time");
		LogUtils.w("acceptDate: " + acceptDays);
		LogUtils.w("acceptTime: " + acceptTime);
		
		String[] days = acceptDays.split(",");
		// split always returns at least one element, so this test always passes; each element must
		// parse as an integer from 0 to 6, so an empty day_num fails in parseInt.
		if(days.length > 0){
			if(days.length == 5 ){
				// indexOf matches characters, not whole entries: "1,2,3,4,5" passes and gets the
				// workday label with flags 1 to 5 set, while a five-day set such as "0,2,3,4,6"
				// lacks "1" and "5" and falls to the count label.
				if(acceptDays.indexOf("1") >= 0 &&  acceptDays.indexOf("2") >= 0 && acceptDays.indexOf("3") >= 0 && acceptDays.indexOf("4") >= 0 && acceptDays.indexOf("5") >= 0  ){
					dayText.setText("工作日");
					for (int i = 1; i < 6 ; i++) {
					selectedDays[i] = true;
					}
				}else{
					dayText.setText("每周5天");
					for(int i = 0; i < days.length; i++) {
						int k = Integer.parseInt(days[i]);
						selectedDays[k] = true;
					}
				}
			}else if(days.length == 7){
				dayText.setText("每天");
				for (int i = 0; i < 7 ; i++) {
					selectedDays[i] = true;
				}
			}else{
				// For example, "1,3" shows "每周2天" and sets flags 1 and 3.
				dayText.setText("每周" + days.length + "天" );			
				for(int i = 0; i < days.length; i++) {
					int k = Integer.parseInt(days[i]);
					selectedDays[k] = true;
				}
				
			}
		}

		timeText.setText(acceptTime);
	}
	
	
	final void showDayPicker(){
		isEditable = false;
		AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View settingTimeView = inflater.inflate(R.layout.activity_ordertimesetting, null);   //导入自定义的view
		
		alertDlgBuilder.setView(settingTimeView);
		
		// The Monday to Saturday checkboxes map to selectedDays 1 to 6, and Sunday maps to index
		// 0.
		CheckBox checkboxMon = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle2);
		CheckBox checkboxTue = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle3);
		CheckBox checkboxWed = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle4);
		CheckBox checkboxThu = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle5);
		CheckBox checkboxFri = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle6);
		CheckBox checkboxSat = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle7);
		CheckBox checkboxSun = (CheckBox)settingTimeView.findViewById(R.id.orderTimeToggle8);
		
		checkboxMon.setChecked(selectedDays[1]);
		checkboxTue.setChecked(selectedDays[2]);
		checkboxWed.setChecked(selectedDays[3]);
		checkboxThu.setChecked(selectedDays[4]);
		checkboxFri.setChecked(selectedDays[5]);
		checkboxSat.setChecked(selectedDays[6]);
		checkboxSun.setChecked(selectedDays[0]);
		
		// Clicks are taken on each whole row, not only on the checkbox, and each listener is given
		// the checkbox of its own row.
		settingTimeView.findViewById(R.id.row_toggle2).setOnClickListener(new SecondDayToggleListener(this, checkboxMon));  //监听外层的点击
		settingTimeView.findViewById(R.id.row_toggle3).setOnClickListener(new ThirdDayToggleListener(this, checkboxTue));
		settingTimeView.findViewById(R.id.row_toggle4).setOnClickListener(new FourthDayToggleListener(this, checkboxWed));
		settingTimeView.findViewById(R.id.row_toggle5).setOnClickListener(new FifthDayToggleListener(this, checkboxThu));
		settingTimeView.findViewById(R.id.row_toggle6).setOnClickListener(new OrderTimeToggle5Listener(this, checkboxFri));
		settingTimeView.findViewById(R.id.row_toggle7).setOnClickListener(new OrderTimeToggle6Listener(this, checkboxSat));
		settingTimeView.findViewById(R.id.row_toggle8).setOnClickListener(new FirstDayToggleListener(this, checkboxSun));
		new EmptyClickListener(this);
		
		alertDlgBuilder.setTitle("提示");
		alertDlgBuilder.setPositiveButton("确定", new DayPickConfirmListener(this));
		alertDlgBuilder.setNegativeButton("取消", new DayPickCancelListener(this));
		
		AlertDialog alertDlg = alertDlgBuilder.create();
		alertDlg.show();
	}
	
	/**
	 * Builds the summary label from the flags, which need at least seven entries: null gives "",
	 * all false gives "1", Monday to Friday plus both weekend days gives "每天", Monday to Friday
	 * alone gives "工作日", and any other set gives a count, so Monday to Saturday gives "每周6天". Only
	 * the two named cases also overwrite acceptDays, and they write the label text itself, which
	 * saveResult then returns.
	 */
	String describeDays(boolean[] flags) {
		
		if(flags == null)
			return "";
		
		if(!flags[0] && !flags[1] && !flags[2] && !flags[3] && !flags[4] && !flags[5] && !flags[6] ) {
			return "1";
		}
		
		if(flags[5] && flags[1] && flags[2] && flags[3] && flags[4]) { //周一至周五
			if(flags[0] && flags[6]) { //周日、周六
				acceptDays = "每天";
				return "每天";
			} else if(!flags[0] && !flags[6]) {
				acceptDays = "工作日";
				return "工作日";
			}
		}
		
		int flagCount = 0;
		for(boolean flag : flags) {
			if(flag) {
				flagCount++;
			}
		}
		
		if(flagCount > 0) {
			return "每周" + flagCount + "天";
		}
		
		return "";
	}
	
	//时间startTime,endTime类型为：10:00
	final void showTimePicker(){
		isEditable = false;
		//1.先取出当前显示的时间
		String preOpenTime = timeText.getText().toString();
		LogUtils.w("preOpenTime: " + preOpenTime);
		LogUtils.w("preOpenTime: " + preOpenTime.length());
		// The text must follow the "HH:mm - HH:mm" layout with spaces around the hyphen: in "09:30
		// - 21:00" the ranges 0–2, 3–5, 8–10 and 11–13 pick out 09, 30, 21 and 00, and shorter
		// text throws StringIndexOutOfBoundsException here, before any dialog opens.
		LogUtils.w("preOpenTime: " + preOpenTime.substring(0,2));
		LogUtils.w("preOpenTime: " + preOpenTime.substring(3,5));
		LogUtils.w("preOpenTime: " + preOpenTime.substring(8,10));
		LogUtils.w("preOpenTime: " + preOpenTime.substring(11,13));
		if(StringUtils.isNotEmptyOrNull(preOpenTime, true)){
			String[] timeSets = preOpenTime.split("-");
			String[] times1 = timeSets[0].split(":");
			String[] times2 = timeSets[1].split(":");
		}
		Calendar calendar = Calendar.getInstance();
		//2.1设置AlertDialog...创建时间选择器
		AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(this);
		LinearLayout settingTimeView = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_time_picker, null);   //导入自定义的view
		
		TimePicker defaultOpenTimePicker = (TimePicker) settingTimeView.findViewById(R.id.picker_default_open_time);
		TimePicker defaultCloseTimePicker = (TimePicker) settingTimeView.findViewById(R.id.picker_default_close_time);
		defaultOpenTimePicker.setIs24HourView(true);
		// parseInt accepts the leading zero, so "09" sets hour 9.
		defaultOpenTimePicker.setCurrentHour(Integer.parseInt(preOpenTime.substring(0,2)));
		defaultOpenTimePicker.setCurrentMinute(Integer.parseInt(preOpenTime.substring(3,5)));
		defaultCloseTimePicker.setIs24HourView(true);
		defaultCloseTimePicker.setCurrentHour(Integer.parseInt(preOpenTime.substring(8,10)));
		defaultCloseTimePicker.setCurrentMinute(Integer.parseInt(preOpenTime.substring(11,13)));
		
		alertDlgBuilder.setView(settingTimeView);
		
		alertDlgBuilder.setTitle("设置时间");
		alertDlgBuilder.setPositiveButton("确定", new TimeRangeConfirmListener(this, defaultOpenTimePicker, defaultCloseTimePicker));
		alertDlgBuilder.setNegativeButton("取消", new DialogDismissListener(this));
		
		AlertDialog alertDlg = alertDlgBuilder.create();
		alertDlg.show();
	}
	
	final void saveResult(){

		// The toast appears only when both values are empty; if just one is set, the result is
		// still sent with the other value as it stands. On the toast path no result is set, yet
		// onKeyDown still finishes the screen.
		if(StringUtils.isEmptyString(acceptDays) && StringUtils.isEmptyString(acceptTime)) {
			ToastUtils.showShort("请填写时间");
		}else{
			LogUtils.w("save day: " + acceptDays);
			LogUtils.w("save time: " + acceptTime);
			Intent data = new Intent();
			data.putExtra("day", acceptDays);
			data.putExtra("accept_time", acceptTime);
			setResult(Activity.RESULT_OK, data);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Once a dialog has been opened, back saves and closes the screen; every key in this state
		// returns false, back included.
		if(!isEditable) {
			if(keyCode == KeyEvent.KEYCODE_BACK) {
				saveResult();
				finish();
			}
		} else {
			// While still editable, the menu key does nothing and returns false; other keys, back
			// included, go to the base class without saving.
			if(keyCode == KeyEvent.KEYCODE_MENU) {

		    } else {
		        
		    	handled = super.onKeyDown(keyCode, event);
		    }
		}
		
		return handled;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Pads values below 10 with a leading zero: 7 gives "07", and 12 stays "12".
	 */
	String formatTwoDigits(int value) {
		if(value < 10) {
			return "0" + String.valueOf(value);
		} else {
			return String.valueOf(value);
		}
	}

}
